/*
 * Supplies a one-argument callback that takes a string and ignores it.
 */
package com.vallarel.quizapp.ui.common

@JvmField
internal val OptionTextChangedNoOp: Function1<String, Unit> = { text: String ->
}
