package com.vallarel.quizapp.ui.common

/**
 * Empty action. It takes nothing, returns Unit and has no side effects.
 */
@JvmField
internal val ComposableSingletonsQuizUIKt7_1_4_1: Function0<Unit> = { ->
}
