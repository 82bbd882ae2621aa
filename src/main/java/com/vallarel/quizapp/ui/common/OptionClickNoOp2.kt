/*
 * Holds a zero-argument callback with an empty body, returning only Unit.
 */
package com.vallarel.quizapp.ui.common

@JvmField
internal val OptionClickNoOp2: Function0<Unit> = { ->
}
