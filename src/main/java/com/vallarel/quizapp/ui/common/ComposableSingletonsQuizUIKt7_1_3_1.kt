package com.vallarel.quizapp.ui.common

/**
 * No-op action with no state. Calling it never changes anything and never fails.
 */
@JvmField
internal val ComposableSingletonsQuizUIKt7_1_3_1: Function0<Unit> = { ->
}
