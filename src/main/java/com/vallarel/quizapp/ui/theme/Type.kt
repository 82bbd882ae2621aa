package com.vallarel.quizapp.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.vallarel.quizapp.R

private val Montserrat = FontFamily(
    Font(R.font.montserrat_light, FontWeight.Light),
    Font(R.font.montserrat_regular, FontWeight.Normal),
    Font(R.font.montserrat_medium, FontWeight.Medium),
    Font(R.font.montserrat_semibold, FontWeight.SemiBold),
)

private val defaults = Typography()

/**
 * Material3's type scale set in Montserrat.
 */
val Typography = Typography(
    displayLarge = defaults.displayLarge.copy(fontFamily = Montserrat),
    displayMedium = defaults.displayMedium.copy(fontFamily = Montserrat),
    displaySmall = defaults.displaySmall.copy(fontFamily = Montserrat),
    headlineLarge = defaults.headlineLarge.copy(fontFamily = Montserrat),
    headlineMedium = defaults.headlineMedium.copy(fontFamily = Montserrat),
    headlineSmall = defaults.headlineSmall.copy(fontFamily = Montserrat),
    titleLarge = defaults.titleLarge.copy(fontFamily = Montserrat, fontWeight = FontWeight.SemiBold),
    titleMedium = defaults.titleMedium.copy(fontFamily = Montserrat, fontWeight = FontWeight.SemiBold),
    titleSmall = defaults.titleSmall.copy(fontFamily = Montserrat, fontWeight = FontWeight.Medium),
    bodyLarge = defaults.bodyLarge.copy(fontFamily = Montserrat),
    bodyMedium = defaults.bodyMedium.copy(fontFamily = Montserrat),
    bodySmall = defaults.bodySmall.copy(fontFamily = Montserrat),
    labelLarge = defaults.labelLarge.copy(fontFamily = Montserrat, fontWeight = FontWeight.Medium),
    labelMedium = defaults.labelMedium.copy(fontFamily = Montserrat, fontWeight = FontWeight.Medium),
    labelSmall = defaults.labelSmall.copy(fontFamily = Montserrat, fontWeight = FontWeight.Medium),
)
