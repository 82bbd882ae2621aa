/*
 * Groups the app's named colours into one immutable value, one Color per UI role, such as switch
 * thumbs and tracks, dividers, icon tints, buttons, reward and play elements, bottom sheets and
 * the welcome screen text.
 */
package com.vallarel.quizapp.ui.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * Marking the class stable lets Compose skip recomposing readers when an equal instance is passed,
 * and the data class equality compares every colour field.
 */
@Stable
data class CustomColors(
    val customSurfaceVariant: Color,
    val checkedThumbColor: Color,
    val checkedTrackColor: Color,
    val uncheckedThumbColor: Color,
    val uncheckedTrackColor: Color,
    val uncheckedBorderColor: Color,
    val dividerColor: Color,
    val customIconTintColor: Color,
    val customRedColor: Color,
    val noDataViewIconTintColor: Color,
    val horizontalDividerColor: Color,
    val customButtonNormalColor: Color,
    val customButtonShadowColor: Color,
    val customInfoBackgroundColor: Color,
    val customRewardBackgroundColor: Color,
    val customRewardIconColor: Color,
    val customRewardTextColor: Color,
    val customPlayBackgroundColor: Color,
    val customPlayIconColor: Color,
    val rewardIconTintColor: Color,
    val premiumIconTintColor: Color,
    val playIconTintColor: Color,
    val watchAdsBackgroundColor: Color,
    val earnCreditsBackgroundColor: Color,
    val playButtonBackgroundColor: Color,
    val bottomSheetBackgroundColor: Color,
    val welcomeScreenTextColor: Color,
)
