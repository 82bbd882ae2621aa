/*
 * Provides a shared zero-argument lambda whose invocation has no effect at all.
 */
package com.vallarel.quizapp.ui.common

@JvmField
internal val OptionClickNoOp1: Function0<Unit> = { ->
}
