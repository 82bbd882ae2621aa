package com.vallarel.quizapp.ui.auth

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.data.repositories.AuthRepository
import com.vallarel.quizapp.data.repositories.UserRepository
import com.vallarel.quizapp.di.AppModule
import com.vallarel.quizapp.di.NetworkModule
import com.vallarel.quizapp.testing.AppRule
import com.vallarel.quizapp.testing.AppRule.Companion.SEED_PASSWORD
import com.vallarel.quizapp.ui.auth.signin.SignInRoute
import com.vallarel.quizapp.ui.auth.signin.SignInViewModel
import com.vallarel.quizapp.ui.auth.signup.SignUpRoute
import com.vallarel.quizapp.ui.auth.signup.SignUpViewModel
import com.vallarel.quizapp.ui.welcome.WelcomeRoute
import com.vallarel.quizapp.ui.welcome.WelcomeViewModel
import com.vallarel.quizapp.util.AuthScreenType
import com.vallarel.quizapp.util.Constants
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The auth jobs J03-J10 through WelcomeRoute, SignInRoute and SignUpRoute, with their real view
 * models and repositories against the stub server; navigation is what the routes call back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class AuthJobsTest {
    private val app = AppRule()
    private val compose = createAndroidComposeRule<ComponentActivity>()
    private val hostActivity = TestRule { base, _ ->
        shadowOf(app.context.packageManager)
            .addActivityIfNotPresent(ComponentName(app.context, ComponentActivity::class.java))
        base
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(hostActivity).around(compose)

    private val protoManager get() = (app.context as QuizApplication).protoManager
    private val api by lazy {
        val client = NetworkModule.provideOkHttpClient(
            AppModule.provideAuthInterceptor(protoManager, AppModule.provideCoroutineScope())
        )
        NetworkModule.provideApiService(
            app.context, NetworkModule.provideRetrofit(client, NetworkModule.provideConverterFactory())
        )
    }
    private val navigations = mutableListOf<String>()
    private var layout by mutableStateOf(AuthScreenType.AUTH_SCREEN_TYPE_1)

    private fun show(content: @Composable () -> Unit) {
        Constants.selectedAuthScreenType = layout
        compose.setContent { key(layout) { content() } }
    }

    /** Shows the same route again, from scratch, in another layout. */
    private fun switchTo(type: AuthScreenType) {
        Constants.selectedAuthScreenType = type
        layout = type
        compose.waitForIdle()
    }

    private fun showWelcome() {
        val viewModel = WelcomeViewModel(UserRepository(api, protoManager, AppModule.provideCoroutineScope()), protoManager)
        // hiltViewModel() finds the view model already in the store, under ViewModelProvider's default key.
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore().apply {
                put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + WelcomeViewModel::class.java.canonicalName, viewModel)
            }
        }
        show {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                WelcomeRoute(
                    onNavigateToSignIn = { navigations += "signIn:$it" },
                    onNavigateToSignUp = { navigations += "signUp:$it" },
                    onSignInAsGuest = { navigations += "home" },
                    googleSignInClient = GoogleSignIn.getClient(compose.activity, GoogleSignInOptions.DEFAULT_SIGN_IN),
                    facebookCallbackManager = CallbackManager.Factory.create(),
                    loginManager = LoginManager.getInstance()
                )
            }
        }
    }

    private fun showSignIn(email: String) = show {
        SignInRoute(email, { navigations += "home" }, { navigations += "guest" }, {}, remember { SignInViewModel(AuthRepository(api, protoManager)) })
    }

    private fun showSignUp(email: String) = show {
        SignUpRoute(email, { navigations += "home" }, { navigations += "guest" }, {}, remember { SignUpViewModel(AuthRepository(api, protoManager)) })
    }

    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))
    private fun button(text: String, ignoreCase: Boolean = false) = compose.onNode(hasClickAction() and hasText(text, ignoreCase = ignoreCase))
    /** Lets the app and its compositions run until [condition] holds. */
    private fun waitUntil(condition: () -> Boolean) = AppRule.waitUntil { compose.waitForIdle(); condition() }
    private fun waitForText(text: String) =
        waitUntil { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Answers the sign-in activity the app started, as the SDK's sign-in screen would. */
    private fun answerSignIn(resultCode: Int, data: Intent?) {
        val started = shadowOf(compose.activity).nextStartedActivityForResult
        shadowOf(compose.activity).receiveResult(started.intent, resultCode, data)
    }

    /** Layouts 1 and 2 check the email; layout 3 leaves it to the next screen. */
    @Test
    fun j03_continueWithEmailGoesToSignInOrSignUpAndAnInvalidEmailGoesNowhere() {
        showWelcome()
        for (type in listOf(AuthScreenType.AUTH_SCREEN_TYPE_1, AuthScreenType.AUTH_SCREEN_TYPE_2)) {
            switchTo(type)
            navigations.clear()
            field("Email").performTextInput("not-an-email")
            button("Continue", ignoreCase = true).performClick()
            waitForText("Invalid email")
            assertTrue(navigations.isEmpty())

            for (email in listOf("ada@quiz.test", "new@quiz.test")) {
                field("Email").performTextClearance()
                field("Email").performTextInput(email)
                button("Continue", ignoreCase = true).performClick()
                waitUntil { navigations.lastOrNull()?.endsWith(email) == true }
            }
            assertEquals(type.name, listOf("signIn:ada@quiz.test", "signUp:new@quiz.test"), navigations)
        }
        switchTo(AuthScreenType.AUTH_SCREEN_TYPE_3)
        navigations.clear()
        button("Sign in with email").performClick()
        button("Don't have an account? Sign up").performClick()
        assertEquals(listOf("signIn:", "signUp:"), navigations)
    }

    @Test
    fun j04_j05_googleAndFacebookGoTheEmailWayAndACancelStaysOnWelcome() {
        showWelcome()
        button("Google").performClick()
        answerSignIn(Activity.RESULT_CANCELED, null)
        button("Google").performClick()
        answerSignIn(Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, "ada@quiz.test"))
        waitUntil { navigations.isNotEmpty() }

        button("Facebook").performClick()
        answerSignIn(Activity.RESULT_CANCELED, null)
        button("Facebook").performClick()
        answerSignIn(Activity.RESULT_OK, Intent().putExtra(LoginManager.EXTRA_EMAIL, "fb@quiz.test"))
        waitUntil { navigations.size == 2 }
        assertEquals(listOf("signIn:ada@quiz.test", "signUp:fb@quiz.test"), navigations)
    }

    /** J06 in each of the three layouts: a wrong password shows the server's message, the right one goes Home. */
    @Test
    fun j06_signInInEachLayout() {
        showSignIn("ada@quiz.test")
        for (type in AuthScreenType.entries) {
            switchTo(type)
            runBlocking { protoManager.setToken(""); protoManager.setIsLoggedIn(false) }
            navigations.clear()
            field("Password").performTextInput("wrong-password")
            button("Sign in", ignoreCase = true).performClick()
            waitForText("These credentials do not match our records.")
            assertEquals("", app.stored().token)

            field("Password").performTextClearance()
            field("Password").performTextInput(SEED_PASSWORD)
            button("Sign in", ignoreCase = true).performClick()
            waitUntil { navigations == listOf("home") && app.stored().isLoggedIn }
            assertTrue(type.name, app.stored().token.isNotEmpty())
        }
    }

    @Test
    fun j07_forgotPasswordShowsTheSentMessageOrTheError() {
        showSignIn("ada@quiz.test")
        button("Forgot password?").performClick()
        waitForText("Password reset email sent")
    }

    @Test
    fun j07_forgotPasswordForAnUnknownEmailShowsTheServersMessage() {
        showSignIn("nobody@quiz.test")
        button("Forgot password?").performClick()
        waitForText("We can't find a user with that email address.")
    }

    /** J08 in each layout: a mismatched confirmation keeps the button off; a full form lands on Home logged in. */
    @Test
    fun j08_signUpInEachLayout() {
        showSignUp("")
        for ((n, type) in AuthScreenType.entries.withIndex()) {
            switchTo(type)
            navigations.clear()
            val email = "new$n@quiz.test"
            field("Name").performTextInput("New User")
            field("Email").performTextInput(email)
            field("Password").performTextInput("secret1")
            field("Confirm password").performTextInput("secret2")
            if (type != AuthScreenType.AUTH_SCREEN_TYPE_2) button("Create account", ignoreCase = true).assertIsNotEnabled()

            field("Confirm password").performTextClearance()
            field("Confirm password").performTextInput("secret1")
            field("Referral code").performTextInput("ADAL001")
            button("Create account", ignoreCase = true).performScrollTo().performClick()
            waitUntil { navigations == listOf("home") && app.stored().isLoggedIn }
            assertTrue(app.data.findByEmail(email) != null)
        }
    }

    @Test
    fun j09_guestGoesHomeWithoutAToken() {
        showSignUp("")
        button("Sign in as guest").performScrollTo().performClick()
        assertEquals(listOf("guest"), navigations)
        assertEquals("", app.stored().token)
    }

    @Test
    fun j10_privacyAndTermsLinksOpenTheAppSettingsUrls() {
        QuizApplication.instance.appSettings = runBlocking { api.getAppSettings().body()!! }
        showWelcome()
        val urls = listOf(app.data.appSettings.privacyUrl, app.data.appSettings.termsUrl)
        urls.forEachIndexed { link, url ->
            // The links are the agreement text's children, in the order of the sentence.
            compose.onNodeWithText("Privacy Policy", substring = true, useUnmergedTree = true)
                .onChildAt(link).performSemanticsAction(SemanticsActions.OnClick)
            val opened = shadowOf(compose.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(url, opened.dataString)
        }
    }
}
