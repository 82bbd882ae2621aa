package com.vallarel.quizapp.ui

import android.content.Context
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.R

internal class AccountScreenOpenTermsOfUse(private val appState: QuizAppState,
                            private val context: Context
                            ) : Function0<Unit> {
  /**
   * Opens the terms of use page, the app settings' termsUrl, in the web view screen under its row's title.
   */
  override fun invoke() {
    appState.navigateToWebView(QuizApplication.instance.appSettings.termsUrl, context.getString(R.string.terms_of_use))
  }
}
