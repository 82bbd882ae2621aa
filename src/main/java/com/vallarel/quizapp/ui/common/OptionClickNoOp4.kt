/*
 * Keeps a shared zero-argument callback whose invocation changes nothing and returns Unit.
 */
package com.vallarel.quizapp.ui.common

@JvmField
internal val OptionClickNoOp4: Function0<Unit> = { ->
}
