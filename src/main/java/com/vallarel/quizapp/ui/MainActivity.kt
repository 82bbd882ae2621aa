/*
 * Hosts the Compose UI and, once the application's settings are ready, starts consent gathering,
 * ads, push messaging and device-token upload. Each time the activity reaches STARTED, a coroutine
 * polls until settings load, reads the pro flag and user id from ProtoManager, then runs consent,
 * Unity Ads, OneSignal and Firebase setup in that order. AdMob starts only after consent allows ad
 * requests, then loads and at once shows an interstitial for logged-in non-pro users whose
 * configured interval has passed; Unity's init callback does the same for Unity when AdMob is
 * disabled. The locale is chosen from the saved language code in attachBaseContext, before any UI
 * is built.
 */
package com.vallarel.quizapp.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import com.vallarel.quizapp.QuizApplication.Companion.instance
import com.vallarel.quizapp.QuizApplication.Companion.savedLanguageCode
import com.vallarel.quizapp.datastore.ProtoManager
import com.vallarel.quizapp.ui.home.settings.SettingsViewModel
import com.vallarel.quizapp.ui.theme.QuizAppTheme
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Also the Unity Ads initialization listener, so the UnityAds.initialize call in initUnityAds
 * reports back to onInitializationComplete or onInitializationFailed here.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity(), IUnityAdsInitializationListener {

    private val TAG = "MainActivity"
    /**
     * Assigned in initGoogleConsent before either consent callback reads it; being lateinit, any
     * read before that assignment throws.
     */
    private lateinit var consentInformation: ConsentInformation

    @Inject
    lateinit var googleSignInClient: GoogleSignInClient

    @Inject
    lateinit var facebookCallBackManager: CallbackManager

    @Inject
    lateinit var loginManager: LoginManager

    private var adLoaded: Boolean = false

    @Inject
    lateinit var protoManager: ProtoManager

    @Inject
    lateinit var activity: ComponentActivity

    /**
     * Holds the last AdMob interstitial that loaded; null until a load succeeds and reset to null
     * when one fails, which makes showInterstitialAd start a new load instead of showing.
     */
    private var interstitialAd: InterstitialAd? = null

    private val mainViewModel: MainActivityViewModel by viewModels()
    private val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * Guards initializeMobileAdsSdk, because consent can allow ads both on the immediate check in
     * initGoogleConsent and later in the update callback.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * Both hold their defaults until the STARTED block copies them from ProtoManager, so code
     * reading them must run after that block.
     */
    private var isPro: Boolean = false
    private var userId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // repeatOnLifecycle reruns this block each time the activity returns to STARTED and
            // cancels it on STOPPED, so the setup sequence can run more than once per activity;
            // only the AdMob SDK start is guarded against repeats.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Ad and messaging setup needs the app settings to be loaded first
                waitForAppSettingsInitialization()
                // first() takes one value from the flow, so isPro is a snapshot and later changes
                // are not seen until the block reruns.
                isPro = protoManager.isPro().first()
                userId = protoManager.getUserId().first()
                // Consent gathering is asynchronous and returns at once, so Unity, OneSignal and
                // Firebase setup below do not wait for it.
                initGoogleConsent()
                initUnityAds()
                initOneSignal()
                getFirebaseToken()
            }
        }

        enableEdgeToEdge()
        setContent {
            // collectAsState turns the view model's value into Compose state, so the theme
            // recomposes when the setting changes.
            val isDarkTheme = settingsViewModel.isDarkModeEnabled().collectAsState()
            val systemInDarkTheme = isSystemInDarkTheme()

            // Sync theme state with system if needed
            LaunchedEffect(systemInDarkTheme) {
                // Runs on first composition and again whenever the system dark setting flips,
                // pushing the new value to the settings view model.
                updateDarkTheme(this@MainActivity, systemInDarkTheme)
            }

            QuizAppTheme(useDarkTheme = isDarkTheme.value) {
                MainContent(
                    activity = this,
                    isDarkTheme = isDarkTheme
                )
            }
        }
    }

    private suspend fun waitForAppSettingsInitialization() {
        // Polls every 100 ms until the application reports its settings ready; delay is
        // cancellable, so stopping the activity also ends the wait.
        while (!instance.isAppSettingsInitialized()) {
            delay(100) // Wait for 100ms before checking again
        }
    }

    private fun initGoogleConsent() {
        val debugSettings =
            ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("B3EEABB8EE11C2BE770B684D95219ECB")
            .build()

        val params = ConsentRequestParameters
            .Builder()
            .setConsentDebugSettings(debugSettings)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The update is asynchronous: the first lambda runs on success and may show the form, the
        // second only logs the failure.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                // Shows a form only when the consent status needs one; its callback then checks
                // canRequestAds, so ads start only once consent allows them.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { formError ->
                    if (formError != null) {
                        Log.w(TAG, "${formError.errorCode}: ${formError.message}")
                        // Consent not obtained in current session.
                    }

                    // Consent has been gathered.
                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk()
                    }
                }
            },
            {
                    requestConsentError -> Log.w(
                TAG, "${requestConsentError.errorCode}: ${requestConsentError.message}"
            )
            }
        )

        // This check can already be true from consent gathered in an earlier session, so the SDK
        // may start before the update callback runs; initializeMobileAdsSdk then runs only once.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the old value, so the first caller sees false and proceeds while every
        // later caller returns here.
        if (isMobileAdsInitializeCalled.getAndSet(true)) return
        // Initialize the Google Mobile Ads SDK.
        CoroutineScope(Dispatchers.IO).launch {
            // Started from an IO coroutine; the completion callback posts the interstitial setup
            // back to the UI thread with runOnUiThread.
            MobileAds.initialize(this@MainActivity) { status ->
                // Load the ad after SDK initialization
                runOnUiThread {
                    val admobInterstitialAdId: String? =
                        if (instance.isAppSettingsInitialized())
                            instance.appSettings.interstitialAdsId
                        else null
                    // isPro is the value cached by the STARTED block; a pro user gets no AdMob
                    // load at all.
                    if (admobInterstitialAdId != null && !isPro) {
                        loadInterstitialAd(admobInterstitialAdId)
                    } else {
                        Log.w(TAG, "AdMob Interstitial Ad ID is not configured or user is Pro.")
                    }
                }
            }
        }
    }

    private fun initUnityAds() {
        val isUnityAdsEnabled: Boolean =
            instance.appSettings.isUnityAdsEnabled
        // When the setting disables Unity, initialize is never called, so onInitializationComplete
        // never fires and no Unity ad is shown.
        if (!isUnityAdsEnabled) {
            return
        }

        val unityGameId = instance.appSettings.unityGameProjectId

        // The third argument turns test mode off; passing this makes the activity the listener
        // that receives the initialization result.
        UnityAds.initialize(this, unityGameId, false, this)
    }

    private fun initOneSignal() {
        OneSignal.debug.logLevel = LogLevel.VERBOSE

        var oneSignalAppId = instance.appSettings.oneSignalAppId
        // Without a configured OneSignal app id, push setup and the login below are both skipped.
        if (oneSignalAppId.isNullOrEmpty())
            return

        OneSignal.initWithContext(this, oneSignalAppId)
        // Links this OneSignal device to the user id cached in the STARTED block.
        OneSignal.login(userId)
    }

    private fun getFirebaseToken() {
        // Fetches the FCM registration token asynchronously; on success it goes to mainViewModel
        // for upload, on failure only a warning is logged.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result

                mainViewModel.sendDeviceTokenToServer(token!!)
            })
    }

    private fun loadInterstitialAd(adId: String) {
        val isAdmobAdsEnabled: Boolean =
            instance.appSettings.isAdmobAdsEnabled
        // This flag and the logged-in check below must both pass; otherwise showAdmobInterstitial
        // is never reached.
        if (!isAdmobAdsEnabled) {
            return
        }
        lifecycleScope.launch {
            val isLoggedIn = protoManager.isLoggedIn().first()
            if (isLoggedIn) {
                showAdmobInterstitial(adId)
            }
        }
    }

    private suspend fun showAdmobInterstitial(adId: String) {
        // Check the last shown time and decide if you need to show the ad
        val lastShownMillis = protoManager.getLastAdShownTimestamp().firstOrNull() ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        // The interval setting is in minutes; for example 3 gives 3 * 60 * 1000 = 180000 ms.
        val intervalMillis = instance.appSettings.interstitialAdInterval * 60 * 1000

        // A missing timestamp counts as 0, so the first check compares against the whole current
        // time; for example last shown at 1000000, now 1150000 and interval 180000 gives 150000,
        // which is smaller, so nothing loads.
        if (currentTimeMillis - lastShownMillis >= intervalMillis) {
            // The timestamp is saved before loading, so a load that fails still counts as shown
            // and the next attempt waits a full interval.
            protoManager.setLastAdShownTimestamp(currentTimeMillis)

            val adRequest = AdRequest.Builder().build()
            // The load callback shows the ad as soon as it arrives, so a successful load here
            // always leads to a show.
            InterstitialAd.load(this, adId, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    adLoaded = true
                    showInterstitialAd()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Clearing the cached ad makes a later showInterstitialAd call start a fresh
                    // load.
                    interstitialAd = null
                    adLoaded = false
                }
            })
        }
    }

    private fun showInterstitialAd() {
        val isAdmobAdsEnabled: Boolean =
            instance.appSettings.isAdmobAdsEnabled
        if (!isAdmobAdsEnabled) {
            return
        }
        // When no ad is cached, this call starts a load instead, and the load shows the ad once it
        // arrives.
        interstitialAd?.let {
            it.show(this)
        } ?: run {
            val admobInterstitialAdsId: String? =
                if (instance.isAppSettingsInitialized()) {
                    instance.appSettings.interstitialAdsId
                } else null
            if (admobInterstitialAdsId != null) {
                loadInterstitialAd(admobInterstitialAdsId)
            }
        }
    }

    private fun displayUnityInterstitialAd(adId: String) {
        lifecycleScope.launch {
            // Each return to STARTED runs the interval check again, so a Unity ad can load again
            // on every start once its interval has passed.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                showUnityInterstitial( this@MainActivity, adId )
            }
        }
    }

    private fun updateDarkTheme(activity: MainActivity, isSystemInDarkTheme: Boolean) {
        activity.settingsViewModel.updateDarkModeBasedOnSystem(isSystemInDarkTheme)
    }

    /**
     * Loads the Unity interstitial, which the load listener then shows, once its interval has
     * passed since the last one; the timestamp is saved before loading, as for AdMob.
     */
    private suspend fun showUnityInterstitial(activity: MainActivity, adId: String) {
        val lastShownMillis = protoManager.getLastUnityAdShownTimestamp().firstOrNull() ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        // A null interval counts as 0 minutes, so an ad is loaded on every call; for example 5
        // gives 5 * 60 * 1000L = 300000 ms, computed as Long because of 1000L.
        if (currentTimeMillis - lastShownMillis >= (instance.appSettings.unityInterstitialAdInterval ?: 0) * 60 * 1000L) {
            protoManager.setLastUnityAdShownTimestamp(currentTimeMillis)
            // The load listener shows the placement id from settings, not the placementId it
            // receives.
            UnityAds.load(adId, activity.unityInterstitialAdsLoadListener)
        }
    }

    override fun onInitializationComplete() {
        if (!instance.isAppSettingsInitialized()) {
            return
        }
        var isAdmobAdsEnabled: Boolean =
            instance.appSettings.isAdmobAdsEnabled
        val isUnityAdsEnabled: Boolean =
            instance.appSettings.isUnityAdsEnabled
        // Unity interstitials run only when AdMob is disabled, Unity is enabled and the cached
        // isPro is false.
        if (isAdmobAdsEnabled || !isUnityAdsEnabled || isPro) {
            return
        }

        val adId: String? =
            if (instance.isAppSettingsInitialized())
                instance.appSettings.unityInterstitialAdsId
            else null

        if (adId != null) {
            displayUnityInterstitialAd(adId)
        }
    }

    override fun onInitializationFailed(
        error: UnityAds.UnityAdsInitializationError?,
        message: String?
    ) {
        Log.e(
            "UnityAdsExample",
            "Unity Ads initialization failed with error: [$error] $message"
        )
    }

    /**
     * On a successful load it shows the ad with showListener; a failed load is only logged.
     */
    private val unityInterstitialAdsLoadListener: IUnityAdsLoadListener = object : IUnityAdsLoadListener {
        override fun onUnityAdsAdLoaded(placementId: String) {
            if (instance.isAppSettingsInitialized()) {
                instance.appSettings.unityInterstitialAdsId?.let {
                    UnityAds.show(this@MainActivity, it , UnityAdsShowOptions(), showListener)
                }
            }
        }

        override fun onUnityAdsFailedToLoad(
            placementId: String,
            error: UnityAds.UnityAdsLoadError,
            message: String
        ) {
            Log.e(
                "UnityAdsExample",
                "Unity Ads failed to load ad for $placementId with error: [$error] $message"
            )
        }
    }

    /**
     * Only show failures are logged; start, click and completion events are ignored.
     */
    private val showListener: IUnityAdsShowListener =
        object : IUnityAdsShowListener {
            override fun onUnityAdsShowFailure(
                placementId: String?,
                error: UnityAds.UnityAdsShowError?,
                message: String?
            ) {
                Log.e(
                    "UnityAdsExample",
                    "Unity Ads failed to show ad for $placementId with error: [$error] $message"
                )
            }

            override fun onUnityAdsShowStart(placementId: String?) {
            }

            override fun onUnityAdsShowClick(placementId: String?) {
            }

            override fun onUnityAdsShowComplete(
                placementId: String?,
                state: UnityAds.UnityAdsShowCompletionState?
            ) {
            }
        }

    /**
     * Runs before onCreate, so the chosen locale applies to every resource this activity loads.
     */
    override fun attachBaseContext(newBase: Context?) {
        var newLocale: Locale = Locale.getDefault()

        // With no saved code the device default is kept; for example a saved code of es gives
        // Locale("es").
        if (savedLanguageCode.isNotEmpty()) {
            newLocale = Locale(savedLanguageCode)
        }
        // Changes the process-wide default locale, which affects locale-sensitive formatting
        // everywhere in the process, not only this activity.
        Locale.setDefault(newLocale)

        // Copies the incoming configuration so the context handed on differs only in its locale.
        val configuration = Configuration(newBase?.resources?.configuration)
        configuration.setLocale(newLocale)

        super.attachBaseContext(newBase?.createConfigurationContext(configuration))
    }
}

/**
 * The app's content: QuizApp with what MainActivity holds.
 */
@Composable
fun MainContent(activity: MainActivity, isDarkTheme: State<Boolean>) {
    // Reading isDarkTheme.value here makes this composable recompose when the theme state changes.
    QuizApp(
        googleSignInClient = activity.googleSignInClient,
        facebookCallbackManager = activity.facebookCallBackManager,
        loginManager = activity.loginManager,
        protoManager = activity.protoManager,
        isDarkTheme = isDarkTheme.value
    )
}
