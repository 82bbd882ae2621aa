package com.vallarel.quizapp.ui

import android.content.Context
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.R

internal class AccountScreenOpenPrivacyPolicy(private val appState: QuizAppState,
                            private val context: Context
                            ) : Function0<Unit> {
  /**
   * Opens the privacy policy page, the app settings' privacyUrl, in the web view screen under its row's title.
   */
  override fun invoke() {
    appState.navigateToWebView(QuizApplication.instance.appSettings.privacyUrl, context.getString(R.string.privacy_policy))
  }
}
