package com.vallarel.quizapp.ui.home

/**
 * Shared do-nothing callback for slots that need a lambda.
 */
object HomeNoOpLambda : () -> Unit {
    override fun invoke() {
        // Bu lambda boş.
    }
}
