/*
 * Holds composable lambdas for the sign-in and sign-up screens as fields of one object, so each
 * lambda is built once and callers get the same instance on every recomposition. They cover back
 * icons, top-bar action spacers, field labels, password visibility icons, a guest button label and
 * preview wrappers. Within each label or icon group, the numbered variants share their text or
 * content description and differ only in color, size or tint. The preview fields chain: a Surface
 * wrapper invokes a preview, which hands an empty content lambda to the screen.
 */
package com.vallarel.quizapp.ui.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.R

/**
 * Because these are vals on an object, every lambda is created once, when the object is first
 * initialized, and is reused after that rather than rebuilt in each composition.
 */
internal object ComposableSingletons {
    @JvmStatic
    val chevronBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ChevronLeft,
            contentDescription = stringResource(R.string.back),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * Draws nothing and only takes up 68 dp of width in the actions row; the second and third
     * action variants are identical to this one.
     */
    @JvmStatic
    val topAppBarActions1: @Composable RowScope.() -> Unit = { Spacer(modifier = Modifier.width(68.dp)) }

    @JvmStatic
    val topAppBarActions2: @Composable RowScope.() -> Unit = { Spacer(modifier = Modifier.width(68.dp)) }

    /**
     * An empty title slot, for a top bar that should show no title text.
     */
    @JvmStatic
    val topAppBarTitle3: @Composable () -> Unit = {}

    /**
     * Unlike the chevron above, this uses the auto-mirrored arrow, so it flips direction in
     * right-to-left layouts.
     */
    @JvmStatic
    val arrowBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    @JvmStatic
    val topAppBarActions3: @Composable RowScope.() -> Unit = { Spacer(modifier = Modifier.width(68.dp)) }

    /**
     * With no color argument, the text uses the surrounding content color; variants 2 and 3
     * override it with gray.
     */
    @JvmStatic
    val nameLabel1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.name),
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    @JvmStatic
    val nameLabel2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.name),
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    @JvmStatic
    val nameLabel3: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.name),
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    /**
     * Follows the same pattern as the name labels: the first variant uses the default color and
     * the next two use gray.
     */
    @JvmStatic
    val emailLabel1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.email),
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    @JvmStatic
    val emailLabel2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.email),
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    @JvmStatic
    val emailLabel3: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.email),
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    /**
     * Pairs the open-eye Visibility icon with the hide_password description, while the matching
     * show variant uses VisibilityOff.
     */
    @JvmStatic
    val hidePasswordIcon1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Visibility,
            contentDescription = stringResource(R.string.hide_password),
        )
    }

    @JvmStatic
    val showPasswordIcon1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.VisibilityOff,
            contentDescription = stringResource(R.string.show_password),
        )
    }

    /**
     * Variants 2 and 3 shrink the icon to 16 dp and tint it onSurfaceVariant; apart from that they
     * match variant 1.
     */
    @JvmStatic
    val hidePasswordIcon2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Visibility,
            contentDescription = stringResource(R.string.hide_password),
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    @JvmStatic
    val showPasswordIcon2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.VisibilityOff,
            contentDescription = stringResource(R.string.show_password),
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    @JvmStatic
    val hidePasswordIcon3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Visibility,
            contentDescription = stringResource(R.string.hide_password),
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    @JvmStatic
    val showPasswordIcon3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.VisibilityOff,
            contentDescription = stringResource(R.string.show_password),
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * The referral code labels repeat the same default-then-gray pattern as the name and email
     * labels.
     */
    @JvmStatic
    val referralCodeLabel1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.referral_code),
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    @JvmStatic
    val referralCodeLabel2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.referral_code),
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    @JvmStatic
    val referralCodeLabel3: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.referral_code),
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    /**
     * Uses a RowScope receiver so it fits a button content slot, and sets onSurface explicitly
     * instead of taking the button's content color.
     */
    @JvmStatic
    val guestButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.sign_in_guest), color = MaterialTheme.colorScheme.onSurface)
    }

    @JvmStatic
    val emptySocialScreenContent: @Composable () -> Unit = {}

    /**
     * The emptySocialScreenContent field is read only when this lambda runs, after the object has
     * finished initializing, so the order of these declarations does not matter.
     */
    @JvmStatic
    val socialScreenPreview: @Composable () -> Unit = {
        SignInSignUpSocialScreen(onNavigateUp = {}, content = emptySocialScreenContent)
    }

    /**
     * Wrapping the preview in a Surface gives the screen a themed background and content color.
     */
    @JvmStatic
    val socialScreenPreviewSurface: @Composable () -> Unit = {
        Surface { socialScreenPreview() }
    }

    @JvmStatic
    val emptyScreenContent: @Composable () -> Unit = {}

    /**
     * Same setup as the social screen: a no-op back action and empty content from emptyScreenContent.
     */
    @JvmStatic
    val screenPreview: @Composable () -> Unit = {
        SignInSignUpScreen(onNavigateUp = {}, content = emptyScreenContent)
    }

    /**
     * Mirrors socialScreenPreviewSurface for the non-social screen.
     */
    @JvmStatic
    val screenPreviewSurface: @Composable () -> Unit = {
        Surface { screenPreview() }
    }

}
