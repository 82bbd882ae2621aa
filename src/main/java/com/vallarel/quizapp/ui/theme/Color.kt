/*
 * Defines the app's fixed palette as top-level Compose Color values: four base colors, then a
 * light set and a dark set of md_theme_ entries covering standard roles plus custom ones for
 * switches, buttons, dividers, rewards and play. Many entries alias or alpha-adjust earlier ones,
 * so PrimaryColor, SecondaryColor and TertiaryColor reach both sets while BackgroundColor reaches
 * only the light set. Top-level properties in one file initialize in textual order, so each
 * derived value must stay below its source.
 */
package com.vallarel.quizapp.ui.theme

import androidx.compose.ui.graphics.Color

val Yellow800 = Color(0xFFF29F05)
val Red300 = Color(0xFFEA6D7E)
/**
 * Allowed as const because it is a primitive Float; the Color values cannot be const, since Color
 * is neither a primitive nor String, so they are plain vals.
 */
const val MinContrastOfPrimaryVsSurface = 3.0f

/**
 * Through aliases this feeds light and dark primary, both surfaceTint values, the light reward
 * background and text, and seed.
 */
val PrimaryColor = Color(0xFF4A249D)
val SecondaryColor = Color(0xFF009FBD)
val TertiaryColor = Color(0xFFF9E2AF)
val BackgroundColor = Color(0xFFF6F5F5)

val md_theme_light_primary = PrimaryColor
val md_theme_light_onPrimary = Color(0xFFFFFFFF)
val md_theme_light_primaryContainer = Color(0xFFE0D4F5)
val md_theme_light_onPrimaryContainer = Color(0xFF21004D)

val md_theme_light_secondary = SecondaryColor
val md_theme_light_onSecondary = Color(0xFFFFFFFF)
val md_theme_light_secondaryContainer = Color(0xFFCCF2F7)
val md_theme_light_onSecondaryContainer = Color(0xFF002630)

val md_theme_light_tertiary = TertiaryColor
val md_theme_light_onTertiary = Color(0xFF000000)
val md_theme_light_tertiaryContainer = Color(0xFFFDEEDC)
val md_theme_light_onTertiaryContainer = Color(0xFF402D00)

val md_theme_light_error = Color(0xFFB00020)
val md_theme_light_errorContainer = Color(0xFFFFDAD4)
val md_theme_light_onError = Color(0xFFFFFFFF)
val md_theme_light_onErrorContainer = Color(0xFF370000)

val md_theme_light_background = BackgroundColor
val md_theme_light_onBackground = Color(0xFF1B1B1B)

/**
 * Light surface aliases background, so the two never differ and BackgroundColor sets both.
 */
val md_theme_light_surface = md_theme_light_background
val md_theme_light_onSurface = Color(0xFF1B1B1B)
val md_theme_light_surfaceVariant = Color(0xFFDDDDDD)
val md_theme_light_onSurfaceVariant = Color(0xFF4A4A4A)

val md_theme_light_outline = Color(0xFF737373)
val md_theme_light_inverseOnSurface = Color(0xFFF5F5F5)
val md_theme_light_inverseSurface = Color(0xFF303030)
val md_theme_light_inversePrimary = Color(0xFFB4A0F3)
val md_theme_light_shadow = Color(0xFF000000)
/**
 * Light reward background and text derive from this, so they follow PrimaryColor.
 */
val md_theme_light_surfaceTint = md_theme_light_primary
/**
 * Light button normal and info background use this at full opacity, whereas their dark
 * counterparts apply alpha.
 */
val md_theme_light_customSurfaceVariant =
    Color.White
val md_theme_light_checkedThumbColor = Color.White
val md_theme_light_checkedTrackColor =
    Color(0xFF4CAF50)
val md_theme_light_uncheckedThumbColor = Color.LightGray
val md_theme_light_uncheckedTrackColor =
    Color(0xFFE0E0E0)
val md_theme_light_uncheckedBorderColor =
    Color.LightGray
/**
 * Aliasing the unchecked thumb means changing that color also changes icon tint, the no-data icon
 * tint and the button shadow.
 */
val md_theme_light_customIconTint = md_theme_light_uncheckedThumbColor
val md_theme_light_customRedColor = Color.Red
/**
 * copy(alpha) replaces the alpha channel rather than scaling it, so the opaque thumb color keeps
 * its RGB and ends at 0.9 alpha.
 */
val md_theme_light_noDataViewIconTintColor = md_theme_light_uncheckedThumbColor.copy(alpha = 0.9f)
/**
 * Divider is onSurface at 12% opacity, and the dark set uses the same ratio.
 */
val md_theme_light_horizontalDividerColor = md_theme_light_onSurface.copy(alpha = 0.12f)
val md_theme_light_customButtonNormalColor = md_theme_light_customSurfaceVariant
val md_theme_light_customButtonShadowColor = md_theme_light_customIconTint.copy(alpha = 0.2f)
val md_theme_light_customInfoBackgroundColor = md_theme_light_customSurfaceVariant
val md_theme_light_customRewardBackgroundColor = md_theme_light_surfaceTint.copy(alpha = 0.1f)
val md_theme_light_customRewardIconColor = Yellow800
val md_theme_light_customRewardTextColor = md_theme_light_surfaceTint
/**
 * Same literal as the play icon below but at 0.05 alpha; the two are separate literals, so edit
 * both together.
 */
val md_theme_light_customPlayBackgroundColor = Color(0xFF6EC207).copy(alpha = 0.05f)
val md_theme_light_customPlayIconColor = Color(0xFF6EC207)
/**
 * Dark primary is the light primary, PrimaryColor, as secondary and tertiary below share theirs.
 */
val md_theme_dark_primary = md_theme_light_primary
val md_theme_dark_onPrimary = Color(0xFFDDDDDD)
val md_theme_dark_primaryContainer = Color(0xFF320F6B)
val md_theme_dark_onPrimaryContainer = Color(0xFFE0D4F5)

val md_theme_dark_secondary = md_theme_light_secondary
val md_theme_dark_onSecondary = Color(0xFFBCEFFF)
val md_theme_dark_secondaryContainer = Color(0xFF004353)
val md_theme_dark_onSecondaryContainer = Color(0xFFCCF2F7)

val md_theme_dark_tertiary = md_theme_light_tertiary
val md_theme_dark_onTertiary = Color(0xFF402D00)
val md_theme_dark_tertiaryContainer = Color(0xFF6B5300)
val md_theme_dark_onTertiaryContainer = Color(0xFFFDEEDC)

val md_theme_dark_error = Color(0xFFFFB4A9)
val md_theme_dark_errorContainer = Color(0xFF930006)
val md_theme_dark_onError = Color(0xFF680003)
val md_theme_dark_onErrorContainer = Color(0xFFFFDAD4)

/**
 * Dark background and surface are separate literals with equal value, unlike the light set where
 * surface aliases background, so editing one leaves the other unchanged.
 */
val md_theme_dark_background = Color(0xFF1B1B1B)
val md_theme_dark_onBackground = Color(0xFFE0E0E0)

val md_theme_dark_surface = Color(0xFF1B1B1B)
val md_theme_dark_onSurface = Color(0xFFE0E0E0)
val md_theme_dark_surfaceVariant = Color(0xFF4A4A4A)
val md_theme_dark_onSurfaceVariant = Color(0xFFC5C5C5)

val md_theme_dark_outline = Color(0xFF909090)
val md_theme_dark_inverseOnSurface = Color(0xFF1B1B1B)
val md_theme_dark_inverseSurface = Color(0xFFE0E0E0)
val md_theme_dark_inversePrimary = Color(0xFFE0D4F5)
val md_theme_dark_shadow = Color(0xFF000000)
/**
 * Resolves to PrimaryColor through dark primary.
 */
val md_theme_dark_surfaceTint = md_theme_dark_primary
val md_theme_dark_customSurfaceVariant =
    Color.DarkGray
val md_theme_dark_checkedThumbColor = Color.White
val md_theme_dark_checkedTrackColor =
    Color(0xFF1EB980)
val md_theme_dark_uncheckedThumbColor = Color.LightGray
val md_theme_dark_uncheckedTrackColor =
    Color(0xFF37474F)
val md_theme_dark_uncheckedBorderColor =
    Color.DarkGray
/**
 * Same alias chain as the light set: icon tint, no-data tint and button shadow follow the
 * unchecked thumb.
 */
val md_theme_dark_customIconTint = md_theme_dark_uncheckedThumbColor
val md_theme_dark_customRedColor = Color(0xFFEF5A6F)
val md_theme_dark_noDataViewIconTintColor = md_theme_dark_uncheckedThumbColor.copy(alpha = 0.9f)
val md_theme_dark_horizontalDividerColor = md_theme_dark_onSurface.copy(alpha = 0.12f)
/**
 * Dark button normal is DarkGray at 0.4 alpha and info background at 0.7, while the light set uses
 * an opaque customSurfaceVariant for both.
 */
val md_theme_dark_customButtonNormalColor = md_theme_dark_customSurfaceVariant.copy(alpha = 0.4f)
val md_theme_dark_customButtonShadowColor = md_theme_dark_customIconTint.copy(alpha = 0.6f)
val md_theme_dark_customInfoBackgroundColor =
    md_theme_dark_customSurfaceVariant.copy(alpha = 0.7f)
/**
 * Dark reward colors are literals, not derived from surfaceTint as the light ones are, so they do
 * not follow PrimaryColor.
 */
val md_theme_dark_customRewardBackgroundColor = Color(0xFFCDC1FF)
val md_theme_dark_customRewardIconColor = Color.White
val md_theme_dark_customRewardTextColor = Color.White
val md_theme_dark_customPlayBackgroundColor = Color(0xFF86D293)
val md_theme_dark_customPlayIconColor = Color.White

/**
 * Seed aliases PrimaryColor, so it changes with the primary role.
 */
val seed = PrimaryColor
