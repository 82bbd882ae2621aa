/*
 * Builds the app's Compose theme from two Material 3 color schemes and two palettes of the app's
 * own CustomColors, picking one of each by a single dark-mode flag. QuizAppTheme passes the chosen
 * Material scheme, with Shapes and Typography, to MaterialTheme, and publishes the matching custom
 * palette through LocalCustomColors. Content inside the theme then reads standard roles from
 * MaterialTheme.colorScheme and the extra roles from LocalCustomColors.current. The four palettes
 * are top-level values created once and shared by every composition, and two alpha constants sit
 * alongside them for de-emphasizing content.
 */
package com.vallarel.quizapp.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Light Material 3 scheme that maps each listed role to a md_theme_light_* constant; any role not
 * named here keeps the default value of lightColorScheme.
 */
val LightColors = lightColorScheme(
    primary = md_theme_light_primary,
    onPrimary = md_theme_light_onPrimary,
    primaryContainer = md_theme_light_primaryContainer,
    onPrimaryContainer = md_theme_light_onPrimaryContainer,
    inversePrimary = md_theme_light_inversePrimary,
    secondary = md_theme_light_secondary,
    onSecondary = md_theme_light_onSecondary,
    secondaryContainer = md_theme_light_secondaryContainer,
    onSecondaryContainer = md_theme_light_onSecondaryContainer,
    tertiary = md_theme_light_tertiary,
    onTertiary = md_theme_light_onTertiary,
    tertiaryContainer = md_theme_light_tertiaryContainer,
    onTertiaryContainer = md_theme_light_onTertiaryContainer,
    background = md_theme_light_background,
    onBackground = md_theme_light_onBackground,
    surface = md_theme_light_surface,
    onSurface = md_theme_light_onSurface,
    surfaceVariant = md_theme_light_surfaceVariant,
    onSurfaceVariant = md_theme_light_onSurfaceVariant,
    surfaceTint = md_theme_light_surfaceTint,
    inverseSurface = md_theme_light_inverseSurface,
    inverseOnSurface = md_theme_light_inverseOnSurface,
    error = md_theme_light_error,
    onError = md_theme_light_onError,
    errorContainer = md_theme_light_errorContainer,
    onErrorContainer = md_theme_light_onErrorContainer,
    outline = md_theme_light_outline,
)

/**
 * Alpha for content that should recede slightly: 0.87 keeps 87% opacity, so 13% of whatever lies
 * beneath shows through.
 */
const val slightlyDeemphasizedAlpha = 0.87f
/**
 * Alpha for content that should recede more: at 0.6, 40% of the background shows through, for
 * example with Color.Black.copy(alpha = stronglyDeemphasizedAlpha).
 */
const val stronglyDeemphasizedAlpha = 0.6f

/**
 * Dark counterpart of LightColors with the same role list, built by darkColorScheme, so unlisted
 * roles take its dark defaults; a role added to only one of the two lists falls back to a library
 * default in the other mode.
 */
val DarkColors = darkColorScheme(
    primary = md_theme_dark_primary,
    onPrimary = md_theme_dark_onPrimary,
    primaryContainer = md_theme_dark_primaryContainer,
    onPrimaryContainer = md_theme_dark_onPrimaryContainer,
    inversePrimary = md_theme_dark_inversePrimary,
    secondary = md_theme_dark_secondary,
    onSecondary = md_theme_dark_onSecondary,
    secondaryContainer = md_theme_dark_secondaryContainer,
    onSecondaryContainer = md_theme_dark_onSecondaryContainer,
    tertiary = md_theme_dark_tertiary,
    onTertiary = md_theme_dark_onTertiary,
    tertiaryContainer = md_theme_dark_tertiaryContainer,
    onTertiaryContainer = md_theme_dark_onTertiaryContainer,
    background = md_theme_dark_background,
    onBackground = md_theme_dark_onBackground,
    surface = md_theme_dark_surface,
    onSurface = md_theme_dark_onSurface,
    surfaceVariant = md_theme_dark_surfaceVariant,
    onSurfaceVariant = md_theme_dark_onSurfaceVariant,
    surfaceTint = md_theme_dark_surfaceTint,
    inverseSurface = md_theme_dark_inverseSurface,
    inverseOnSurface = md_theme_dark_inverseOnSurface,
    error = md_theme_dark_error,
    onError = md_theme_dark_onError,
    errorContainer = md_theme_dark_errorContainer,
    onErrorContainer = md_theme_dark_onErrorContainer,
    outline = md_theme_dark_outline,
)

/**
 * Light custom palette. Most fields come from md_theme_light_* constants, but the icon tints and
 * tinted backgrounds are set inline. The backgrounds at alpha 0.05 add only a faint wash of their
 * hue, so watchAdsBackgroundColor is Color(0xFF5B99C2) at 5% opacity over the surface.
 * welcomeScreenTextColor reuses md_theme_light_primary, so it follows LightColors.primary.
 */
val LightCustomColors = CustomColors(
    customSurfaceVariant = md_theme_light_customSurfaceVariant,
    checkedThumbColor = md_theme_light_checkedThumbColor,
    checkedTrackColor = md_theme_light_checkedTrackColor,
    uncheckedThumbColor = md_theme_light_uncheckedThumbColor,
    uncheckedTrackColor = md_theme_light_uncheckedTrackColor,
    uncheckedBorderColor = md_theme_light_uncheckedBorderColor,
    dividerColor = Color.LightGray.copy(alpha = 0.4f),
    customIconTintColor = md_theme_light_customIconTint,
    customRedColor = md_theme_light_customRedColor,
    noDataViewIconTintColor = md_theme_light_noDataViewIconTintColor,
    horizontalDividerColor = md_theme_light_horizontalDividerColor,
    customButtonNormalColor = md_theme_light_customButtonNormalColor,
    customButtonShadowColor = md_theme_light_customButtonShadowColor,
    customInfoBackgroundColor = md_theme_light_customInfoBackgroundColor,
    customRewardBackgroundColor = md_theme_light_customRewardBackgroundColor,
    customRewardIconColor = md_theme_light_customRewardIconColor,
    customRewardTextColor = md_theme_light_customRewardTextColor,
    customPlayBackgroundColor = md_theme_light_customPlayBackgroundColor,
    customPlayIconColor = md_theme_light_customPlayIconColor,
    rewardIconTintColor = Color(0xFF7C93C3),
    premiumIconTintColor = Color(0xFFFF9100),
    playIconTintColor = Color(0xFF6EC207),
    watchAdsBackgroundColor = Color(0xFF5B99C2).copy(alpha = 0.05f),
    earnCreditsBackgroundColor = Color(0xFFFF4E88).copy(alpha = 0.05f),
    playButtonBackgroundColor = Color(0xFF6EC207).copy(alpha = 0.6f),
    bottomSheetBackgroundColor = Color.White,
    welcomeScreenTextColor = md_theme_light_primary,
)

/**
 * Dark palette with the same fields as LightCustomColors. Tints shared with the light palette use
 * much higher alpha here (0.6 and 0.7 against 0.05) so they stay visible on dark surfaces, and
 * playIconTintColor and welcomeScreenTextColor differ from the light values.
 */
val DarkCustomColors = CustomColors(
    customSurfaceVariant = md_theme_dark_customSurfaceVariant,
    checkedThumbColor = md_theme_dark_checkedThumbColor,
    checkedTrackColor = md_theme_dark_checkedTrackColor,
    uncheckedThumbColor = md_theme_dark_uncheckedThumbColor,
    uncheckedTrackColor = md_theme_dark_uncheckedTrackColor,
    uncheckedBorderColor = md_theme_dark_uncheckedBorderColor,
    dividerColor = Color.Gray.copy(alpha = 0.4f),
    customIconTintColor = md_theme_dark_customIconTint,
    customRedColor = md_theme_dark_customRedColor,
    noDataViewIconTintColor = md_theme_dark_noDataViewIconTintColor,
    horizontalDividerColor = md_theme_dark_horizontalDividerColor,
    customButtonNormalColor = md_theme_dark_customButtonNormalColor,
    customButtonShadowColor = md_theme_dark_customButtonShadowColor,
    customInfoBackgroundColor = md_theme_dark_customInfoBackgroundColor,
    customRewardBackgroundColor = md_theme_dark_customRewardBackgroundColor,
    customRewardIconColor = md_theme_dark_customRewardIconColor,
    customRewardTextColor = md_theme_dark_customRewardTextColor,
    customPlayBackgroundColor = md_theme_dark_customPlayBackgroundColor,
    customPlayIconColor = md_theme_dark_customPlayIconColor,
    rewardIconTintColor = Color(0xFF7C93C3),
    premiumIconTintColor = Color(0xFFFF9100),
    playIconTintColor = Color.White,
    earnCreditsBackgroundColor = Color(0xFFFF4E88).copy(alpha = 0.6f),
    watchAdsBackgroundColor = Color(0xFF5B99C2).copy(alpha = 0.7f),
    playButtonBackgroundColor = Color(0xFF6EC207).copy(alpha = 0.6f),
    bottomSheetBackgroundColor = Color.DarkGray,
    welcomeScreenTextColor = Color(0xFF86D293),
)

// Falls back to the light palette when no provider is present
val LocalCustomColors = compositionLocalOf { LightCustomColors }

/**
 * Wraps content in the app theme. The default for useDarkTheme reads the system setting during
 * composition, so the palettes switch when that setting changes; passing true or false forces the
 * matching pair regardless of the system.
 */
@Composable
fun QuizAppTheme(
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Both when blocks test the same flag, so the Material scheme and the custom palette always
    // come from the same mode: false gives LightColors with LightCustomColors, and true gives
    // DarkColors with DarkCustomColors.
    val colorScheme = when {
        !useDarkTheme -> LightColors
        else -> DarkColors
    }

    val customColorScheme = when {
        !useDarkTheme -> LightCustomColors
        else -> DarkCustomColors
    }
    // The provider wraps MaterialTheme, so the content sees both the custom palette and the
    // Material scheme. Composables outside QuizAppTheme get the light fallback from
    // LocalCustomColors even in dark mode.
    CompositionLocalProvider(LocalCustomColors provides customColorScheme) {
        // Positional arguments follow the MaterialTheme parameter order of colorScheme, shapes,
        // typography and content; Shapes and Typography are the same in both modes.
        MaterialTheme(colorScheme, Shapes, Typography, content)
    }
}
