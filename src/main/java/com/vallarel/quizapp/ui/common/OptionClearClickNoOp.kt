/*
 * Supplies a zero-argument callback that does nothing when it is invoked.
 */
package com.vallarel.quizapp.ui.common

@JvmField
internal val OptionClearClickNoOp: Function0<Unit> = { ->
}
