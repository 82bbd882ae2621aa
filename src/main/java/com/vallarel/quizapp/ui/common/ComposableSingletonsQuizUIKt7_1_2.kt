package com.vallarel.quizapp.ui.common

/**
 * No-op action. Invoking it has no effect, so callers may call it any number of times.
 */
@JvmField
internal val ComposableSingletonsQuizUIKt7_1_2: Function0<Unit> = { ->
}
