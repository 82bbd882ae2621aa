/*
 * Offers a zero-argument lambda that performs no work when it is called.
 */
package com.vallarel.quizapp.ui.common

@JvmField
internal val OptionClickNoOp3: Function0<Unit> = { ->
}
