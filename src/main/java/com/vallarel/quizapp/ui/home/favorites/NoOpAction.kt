package com.vallarel.quizapp.ui.home.favorites

/**
 * One shared instance, so passing it never allocates and compares equal.
 */
internal data object NoOpAction : () -> Unit {
    /**
     * Cached no-op action to avoid unnecessary lambda allocations.
     */
    override fun invoke() {
        // No operation
    }
}
