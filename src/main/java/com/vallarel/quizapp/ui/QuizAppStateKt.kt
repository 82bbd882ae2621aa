/*
 * Builds the app state object for composables and keeps the same instance across recompositions. A
 * private helper reports whether a back stack entry's lifecycle is RESUMED.
 */
@file:JvmName("QuizAppStateKt")

package com.vallarel.quizapp.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

@Composable
fun rememberQuizAppState(
    controller: NavHostController = rememberNavController(),
    context: Context = LocalContext.current
): QuizAppState {
    // Keyed on both arguments, so a new state object is built only if the controller or context
    // instance changes.
    return remember(controller, context){
        QuizAppState(
            navController = controller,
            context= context
        )
    }
}

private fun NavBackStackEntry.lifecycleIsResumed(): Boolean{
    return this.lifecycle.currentState == Lifecycle.State.RESUMED
}
