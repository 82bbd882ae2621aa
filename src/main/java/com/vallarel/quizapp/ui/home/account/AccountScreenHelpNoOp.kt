/*
 * Stateless singleton function whose invoke body is empty and returns Unit.
 */
package com.vallarel.quizapp.ui.home.account

internal object AccountScreenHelpNoOp : () -> Unit {
    override fun invoke() {}
}
