package com.vallarel.quizapp.ui

import android.content.Context
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.R

internal class AccountScreenOpenHelp(private val appState: QuizAppState,
                            private val context: Context
                            ) : Function0<Unit> {
  /**
   * Opens the help page, the app settings' helpUrl, in the web view screen under its row's title.
   */
  override fun invoke() {
    appState.navigateToWebView(QuizApplication.instance.appSettings.helpUrl, context.getString(R.string.help))
  }
}
