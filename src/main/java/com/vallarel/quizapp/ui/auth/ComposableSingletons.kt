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
 * Holds fixed composable lambdas as single values, so every caller passing one gets the same
 * instance on each recomposition. None of them capture state; anything that needs parameters
 * cannot live here.
 */
internal object ComposableSingletons {
    @JvmStatic
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ChevronLeft,
            contentDescription = stringResource(R.string.back),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * A fixed 68dp spacer for a row slot. Changing the width shifts whatever the row centres
     * against it.
     */
    @JvmStatic
    val lambda2: @Composable RowScope.() -> Unit = { Spacer(modifier = Modifier.width(68.dp)) }

    @JvmStatic
    val lambda3: @Composable RowScope.() -> Unit = { Spacer(modifier = Modifier.width(68.dp)) }

    /**
     * An empty composable passed where a slot is required but nothing should render.
     */
    @JvmStatic
    val lambda4: @Composable () -> Unit = {}

    @JvmStatic
    val lambda5: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * Same 68dp width as the other row spacers. Keep them equal so the layouts that use them line
     * up.
     */
    @JvmStatic
    val lambda6: @Composable RowScope.() -> Unit = { Spacer(modifier = Modifier.width(68.dp)) }

    @JvmStatic
    val lambda7: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.name),
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    /**
     * The gray copy is a muted form of the plain name label. The two gray copies are identical and
     * kept as separate values.
     */
    @JvmStatic
    val lambda8: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.name),
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    @JvmStatic
    val lambda9: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.name),
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    @JvmStatic
    val lambda10: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.email),
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    @JvmStatic
    val lambda11: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.email),
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    @JvmStatic
    val lambda12: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.email),
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    /**
     * The open-eye icon carries the "hide password" label because it is shown while the password
     * is visible, and tapping it hides the text. Keep each icon paired with its label when
     * swapping.
     */
    @JvmStatic
    val lambda13: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Visibility,
            contentDescription = stringResource(R.string.hide_password),
        )
    }

    /**
     * The crossed-out eye goes with the "show password" label, the reverse of the pairing above.
     */
    @JvmStatic
    val lambda14: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.VisibilityOff,
            contentDescription = stringResource(R.string.show_password),
        )
    }

    /**
     * The 16dp size with the onSurfaceVariant tint sets the compact variant apart from the
     * default-size icons above.
     */
    @JvmStatic
    val lambda15: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Visibility,
            contentDescription = stringResource(R.string.hide_password),
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    @JvmStatic
    val lambda16: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.VisibilityOff,
            contentDescription = stringResource(R.string.show_password),
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    @JvmStatic
    val lambda17: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Visibility,
            contentDescription = stringResource(R.string.hide_password),
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    @JvmStatic
    val lambda18: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.VisibilityOff,
            contentDescription = stringResource(R.string.show_password),
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    @JvmStatic
    val lambda19: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.referral_code),
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    @JvmStatic
    val lambda20: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.referral_code),
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    @JvmStatic
    val lambda21: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.referral_code),
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    @JvmStatic
    val lambda22: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.sign_in_guest), color = MaterialTheme.colorScheme.onSurface)
    }

    @JvmStatic
    val lambda23: @Composable () -> Unit = {}

    /**
     * Renders the social sign-in screen with a no-op navigate-up and empty content, so it shows
     * only its own frame.
     */
    @JvmStatic
    val lambda24: @Composable () -> Unit = {
        SignInSignUpSocialScreen(onNavigateUp = {}, content = lambda23)
    }

    /**
     * Wraps the screen in a Surface so the theme's background and content colours apply outside a
     * full app scaffold.
     */
    @JvmStatic
    val lambda25: @Composable () -> Unit = {
        Surface { lambda24() }
    }

    @JvmStatic
    val lambda26: @Composable () -> Unit = {}

    /**
     * Same setup as the social screen: a no-op back action and empty content from lambda26.
     */
    @JvmStatic
    val lambda27: @Composable () -> Unit = {
        SignInSignUpScreen(onNavigateUp = {}, content = lambda26)
    }

    /**
     * The Surface supplies the themed background this screen expects from its host.
     */
    @JvmStatic
    val lambda28: @Composable () -> Unit = {
        Surface { lambda27() }
    }

}
