package com.vallarel.quizapp.ui.common

/**
 * Placeholder action that does nothing. Replacing it changes behavior only where it is invoked.
 */
@JvmField
internal val ComposableSingletonsQuizUIKt7_1_5_1: Function0<Unit> = { ->
}
