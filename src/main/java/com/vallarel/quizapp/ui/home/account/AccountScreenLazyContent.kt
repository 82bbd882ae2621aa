/*
 * Builds the account screen's list content as a function that adds one item to a LazyListScope.
 * The constructor's values are captured by the delegated lambda. The item shows, in order, an
 * optional profile, the account section, the general section, sign-out and app info. Navigation
 * callbacks are passed straight through to the sections. Sign-out changes only the shared dialog
 * flag.
 */
package com.vallarel.quizapp.ui.home.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.vallarel.quizapp.R
import com.vallarel.quizapp.data.models.User

internal class AccountScreenLazyContent(
    private val user: User?,
    private val openRewardHistory: () -> Unit,
    private val openPayoutsHistory: () -> Unit,
    private val openReferFriend: () -> Unit,
    private val openMyAccountInformation: () -> Unit,
    private val openHelp: () -> Unit,
    private val openPrivacyPolicy: () -> Unit,
    private val openTermsOfUse: () -> Unit,
    private val openLanguages: () -> Unit,
    private val openSettings: () -> Unit,
    private val showDialogState: MutableState<Boolean>,
) : (LazyListScope) -> Unit by({ scope ->
    scope.item {
        // When user is null, the profile is left out and the item starts directly at the account
        // section title.
        if (user != null) {
            AccountProfile(user)
        }

        SectionTitle(title = stringResource(id = R.string.my_account))
        MyAccountSection(
            openRewardHistory = openRewardHistory,
            openPayoutsHistory = openPayoutsHistory,
            openReferFriend = openReferFriend,
            openMyAccountInformation = openMyAccountInformation,
        )

        SectionTitle(title = stringResource(id = R.string.general))
        GeneralSettingsSection(
            openHelp = openHelp,
            openPrivacyPolicy = openPrivacyPolicy,
            openTermsOfUse = openTermsOfUse,
            openLanguages = openLanguages,
            openSettings = openSettings,
        )

        // Sign-out only sets showDialogState to true; nothing is signed out here, and the flag is
        // never reset in this class.
        SignOutSection(onSignOut = { showDialogState.value = true })

        AppInfoSection()
    }
})
