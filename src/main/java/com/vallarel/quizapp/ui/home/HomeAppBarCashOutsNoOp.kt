package com.vallarel.quizapp.ui.home

/**
 * App bar callback that deliberately does nothing.
 */
object HomeAppBarCashOutsNoOp : () -> Unit {
    override fun invoke() {
        // Bu lambda boş.
    }
}
