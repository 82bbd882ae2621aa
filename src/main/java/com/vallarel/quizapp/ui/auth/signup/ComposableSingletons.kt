package com.vallarel.quizapp.ui.auth.signup

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$SignUpScreenKt` {
    /**
     * Held as one shared instance, so every caller gets the same lambda object rather than a new
     * one each time.
     */
    internal val lambda_1: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(-268247477, false) { composer: Composer?, i: Int ->
            // Run unless the changed flags allow skipping this group
            if ((i and 11) != 2 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-268247477, i, -1, "com.vallarel.quizapp.ui.auth.signup.ComposableSingletons\$SignUpScreenKt.lambda-1.<anonymous> (SignUpScreen.kt:538)")
                }
                // No-op callbacks and a null first argument. A new SnackbarHostState is built
                // every time this group runs, because it is not remembered.
                SignUpScreen(null, { _: String, _: String, _: String, _: String, _: String ->
                }, {}, {}, SnackbarHostState(), false, composer, 200118)
                // Closes the trace section opened above; both calls check isTraceInProgress, so
                // start and end stay paired.
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return@composableLambdaInstance
                }
                return@composableLambdaInstance
            }
            // Reached only when skipping is allowed; the group's previous output is kept.
            composer.skipToGroupEnd()
        } as Function2<Composer?, Int, Unit>

    /**
     * Same body as lambda_1; only the group key and trace label differ.
     */
    internal val lambda_2: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(45353841, false) { composer: Composer?, i: Int ->
            if ((i and 11) != 2 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(45353841, i, -1, "com.vallarel.quizapp.ui.auth.signup.ComposableSingletons\$SignUpScreenKt.lambda-2.<anonymous> (SignUpScreen.kt:553)")
                }
                SignUpScreen(null, { _: String, _: String, _: String, _: String, _: String ->
                }, {}, {}, SnackbarHostState(), false, composer, 200118)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return@composableLambdaInstance
                }
                return@composableLambdaInstance
            }
            composer.skipToGroupEnd()
        } as Function2<Composer?, Int, Unit>
}
