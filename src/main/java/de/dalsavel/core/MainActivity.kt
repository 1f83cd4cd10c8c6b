/*
 * Hosts the signed-in part of the app. onCreate sends the user to AuthActivity when no access
 * token is stored; otherwise it shows a biometric prompt or starts observing the socket streams at
 * once. The login flag drives the socket client's lifecycle, and each socket stream becomes
 * LiveData whose values are copied into the sensor group view model or logged. Four bottom tabs
 * each get a tagged NavHostFragment, wired to the tab navigator through shared refs, observers, a
 * back stack listener and a LiveData of the selected NavController. That LiveData and the stack
 * definitions are parked in the notifications view model on save, replayed on restore, and their
 * observers are dropped in onPause and onDestroy.
 */
package de.dalsavel.core

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.WebSocket
import de.dalsavel.components.auth.AuthActivity
import de.dalsavel.shared.model.push.PushRegistrationRequestBody
import de.dalsavel.swms.R
import app.main.BaseActivity
import app.main.BiometricCallback
import app.main.FetchNotificationsObserver
import app.main.LogoutAction
import app.main.NavItemSelectedListener
import app.main.NotificationsViewModel
import app.main.PushRegisterObserver
import app.main.TabSelectionObserver
import app.auth.AuthSession
import app.feedback.FeedbackPresenter
import app.pushtoken.PushTokenStore
import app.biometric.BiometricCallback as BiometricAuthCallback
import app.biometric.BiometricPreferences
import app.navigation.tabs.BackStackTabListener
import app.navigation.tabs.DestinationResetObserver
import app.navigation.tabs.NavStackDefinition
import app.navigation.tabs.NavTab
import app.navigation.tabs.TabNavigator
import app.navigation.tabs.TabSelectionObserver as TabSwitchObserver
import app.repository.registerPush
import app.sensorgroup.ui.SensorGroupViewModel
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity() {

    /**
     * The cast is non-null, so this throws if the current layout has no view with that id.
     */
    fun getBottomNavigationView(): BottomNavigationView {
        return findViewById(R.id.bottomNavigationView) as BottomNavigationView
    }

    /**
     * Prefix for socket log tags, which are written as "$logTag.socket".
     */
    override val logTag = "city.main"
    /**
     * Supplies the token service, the loggedIn LiveData and the onLogout hook, all read or set in
     * onCreate.
     */
    val rootStore by inject<AuthSession>()
    val feedbackPresenter by inject<FeedbackPresenter>()
    val pushTokenStore by inject<PushTokenStore>()
    /**
     * One navigator shared by tab setup, restore, item selection and onSupportNavigateUp.
     */
    val navStackManager by inject<TabNavigator>()
    /**
     * Also keeps navController and notifications (the tab stack definitions) across recreation;
     * see onSaveInstanceState.
     */
    val mainState by viewModel<NotificationsViewModel>()
    val biometricSettings by inject<BiometricPreferences>()
    val socketComponent by viewModel<SensorGroupViewModel>()

    /**
     * Clearing the task and starting a new one leaves AuthActivity as the only screen, and
     * finish() ends this instance as well.
     */
    fun openAuthActivity() {
        Intent(this, AuthActivity::class.java).apply {
            // these flags will prevent the user from going back in app ui
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
        }
        finish()
    }

    fun observeViewModels() {
        // A true value starts the socket connection and false stops it with a graceful reason. The
        // observer also receives the value onCreate already set, once the activity is active.
        rootStore.loggedIn.observe(this) { loggedIn ->
            if (loggedIn) {
                socketComponent.socketClient.socketState.onNext(Lifecycle.State.Started)
            } else {
                socketComponent.socketClient.socketState.onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason.GRACEFUL))
            }
        }
        // Only reached through observeViewModels, which onCreate calls directly when biometrics
        // are off.
        observeSocket()
    }

    /** Follows the socket client's current service; called again for each new one. */
    fun observeSocket() {
        // general errors
        socketComponent.socketClient.socketStreams.messages().asLiveData().observe(this) {
            // This is a substring check on the raw message text, so the marker anywhere in a
            // message triggers the reset.
            if (it.contains("tokenExpired")) {
                // react to an expired token: this service ends, a new one follows the fetch
                socketComponent.socketClient.lifecycle.onNext(Lifecycle.State.Destroyed)
                // A further observer is added for every matching message. removeObservers clears
                // the LiveData returned by observeNotifications.
                mainState.observeNotifications().observe(this, FetchNotificationsObserver(this))
            }
        }
        // Copies each notification wrapper into the view model. Observers run on the main thread,
        // where setting value is allowed.
        socketComponent.socketClient.socketStreams.notifications().asLiveData().observe(this) { wrapper ->
            socketComponent.notificationEvents.value = wrapper
        }
        socketComponent.socketClient.socketStreams.sensorGroupNodes().asLiveData().observe(this) { wrapper ->
            socketComponent.sensorGroupEvents.value = wrapper
        }

        // Session events are only logged: failures go to the error log with their throwable, and
        // unmatched event types fall back to toString().
        socketComponent.socketClient.socketStreams.sessionEvents().asLiveData().observe(this) { state ->
            when (state) {
                is WebSocket.Event.OnConnectionOpened<*> -> Log.d("$logTag.socket", "Connection opened")
                is WebSocket.Event.OnConnectionClosing -> Log.d("$logTag.socket", "Connection closing")
                is WebSocket.Event.OnConnectionClosed -> Log.d("$logTag.socket", "Connection closed")
                is WebSocket.Event.OnConnectionFailed -> Log.e("$logTag.socket", "Connection failed", state.throwable)
                is WebSocket.Event.OnMessageReceived -> Log.d("$logTag.socket", "Message received, ${state.message}")
                else -> Log.d("$logTag.socket", state.toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views use it.
        setTheme(R.style.CityLinkTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // launch auth if token is missing
        val loggedIn = rootStore.tokenService.getAccessToken() != null
        // Set before any observer exists, so the loggedIn observer added later receives this value
        // first.
        rootStore.loggedIn.value = loggedIn
        if (!loggedIn) {
            // onCreate keeps running on this instance after this call, so the tab setup below
            // still executes before the activity ends.
            openAuthActivity()
        } else {
            val biometricEnabled = biometricSettings.isBiometricEnabled()
            // With biometrics on, socket observation is not started here; BiometricCallback
            // receives this activity to act on the prompt's result.
            if (biometricEnabled) {
                val title = getString(R.string.settings_biometric_auth)
                val cancelButtonText = getString(R.string.dialog_sensor_update__button_cancel)
                val listener = BiometricCallback(this)

                val builder = BiometricPrompt.PromptInfo.Builder()
                builder.setTitle(title)
                builder.setSubtitle("")
                builder.setDescription("")
                // BiometricPrompt requires negative button text when device credentials are not
                // allowed; building without it throws.
                builder.setNegativeButtonText(cancelButtonText)

                // Runs the prompt callbacks on the main thread.
                val executor = ContextCompat.getMainExecutor(this)
                val callback = BiometricAuthCallback(listener)
                val biometricPrompt = BiometricPrompt(this, executor, callback)
                biometricPrompt.authenticate(builder.build())
            } else {
                observeViewModels()
            }
        }

        // Set whatever the login state, so a later logout goes through a LogoutAction bound to
        // this activity.
        rootStore.onLogout = LogoutAction(this)
        // Makes the bottom navigation view the anchor for feedback shown by the presenter.
        feedbackPresenter.anchorView = findViewById(R.id.bottomNavigationView)

        // Only on a fresh start. After recreation the FragmentManager restores the tab fragments,
        // and onRestoreInstanceState rewires the navigator.
        if (savedInstanceState == null) {
            // set up the four bottom tabs with their navigation graphs and start destinations
            val navStacks = listOf(
                NavStackDefinition(
                    id = 0,
                    navGraphId = R.navigation.nav_graph,
                    startDestinationId = R.id.notificationListFragment
                ),
                NavStackDefinition(
                    id = 1,
                    navGraphId = R.navigation.nav_graph,
                    startDestinationId = R.id.sensorGroupRootFragment
                ),
                NavStackDefinition(
                    id = 2,
                    navGraphId = R.navigation.nav_graph,
                    startDestinationId = R.id.sensorSelectFragment
                ),
                NavStackDefinition(
                    id = 3,
                    navGraphId = R.navigation.nav_graph,
                    startDestinationId = R.id.settingsFragment
                )
            )

            val selectedTab = NavTab.NOTIFICATIONS
            val navigator = navStackManager
            val fragmentManager = supportFragmentManager

            navigator.stackDefinitions = navStacks
            // Cleared so nothing reads an old controller before the new LiveData is assigned at
            // the end of this block.
            navigator.navControllerLiveData = null
            navigator.selectTab(selectedTab)
            // Maps each stack id to its fragment tag; the loop below fills it.
            navigator.tabTags = SparseArray()
            // Holds the controller of the visible tab and is shared by the tab and back stack
            // observers below.
            val selectedNavController = MutableLiveData<NavController>()

            // one nav host fragment per tab; only the first tab stays attached
            var firstStackId = 0
            navStacks.forEachIndexed { index, navStack ->
                val fragmentTag = "navigationTab#$index"
                val navGraphId = navStack.navGraphId
                // Reuses a fragment that already has the tag; otherwise it creates one and adds it
                // synchronously so its navController exists for the next step.
                val navHostFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
                    ?: NavHostFragment.create(navGraphId).also { created ->
                        fragmentManager.beginTransaction()
                            .add(R.id.nav_host_fragment, created, fragmentTag)
                            .commitNow()
                    }

                // Re-inflates the graph and overrides its start destination, so all tabs share
                // nav_graph yet open on different screens. For example, stack 1 opens on
                // sensorGroupRootFragment.
                navStack.startDestinationId?.let { startDestinationId ->
                    val inflater = navHostFragment.navController.navInflater
                    val graph = inflater.inflate(navStack.navGraphId)
                    graph.startDestination = startDestinationId
                    navHostFragment.navController.setGraph(graph, navStack.startDestinationArgs)
                }

                // Records the id of the first list entry, which is 0 for these stacks.
                if (index == 0) {
                    firstStackId = navStack.id
                }
                navigator.tabTags.put(navStack.id, fragmentTag)

                // Only stack 0 stays attached and becomes the primary navigation fragment, which
                // receives back presses. The others are detached, keeping their fragment state but
                // no view.
                if (navStack.id == 0) {
                    // postValue delivers the controller later on the main thread rather than
                    // immediately.
                    selectedNavController.postValue(navHostFragment.navController)
                    val isPrimaryNavFragment = index == 0
                    fragmentManager.beginTransaction()
                        .attach(navHostFragment)
                        .apply {
                            if (isPrimaryNavFragment) {
                                setPrimaryNavigationFragment(navHostFragment)
                            }
                        }
                        .commitNow()
                } else {
                    fragmentManager.beginTransaction()
                        .detach(navHostFragment)
                        .commitNow()
                }
            }

            // Ref wrappers let the observer and listener below read and change the same selected
            // tag and flag.
            val selectedItemTag = Ref.ObjectRef<String?>()
            selectedItemTag.element = navigator.tabTags[0]
            val firstFragmentTag = navigator.tabTags[firstStackId]
            val isOnFirstFragment = Ref.BooleanRef()
            // Starts true, because both tags are read from stack 0.
            isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag

            navigator.tabSelectionEvents.observe(
                this,
                TabSwitchObserver(
                    navigator,
                    fragmentManager,
                    selectedItemTag,
                    firstFragmentTag,
                    isOnFirstFragment,
                    selectedNavController
                )
            )
            // Receives the same refs and controller LiveData, so tab switches and back presses act
            // on shared state.
            fragmentManager.addOnBackStackChangedListener(
                BackStackTabListener(
                    navigator,
                    isOnFirstFragment,
                    fragmentManager,
                    firstFragmentTag,
                    selectedTab,
                    selectedNavController
                )
            )
            // Assigned only after the observers exist; onSupportNavigateUp reads its value.
            navigator.navControllerLiveData = selectedNavController
            selectedNavController.observe(this, DestinationResetObserver(navigator))
        }

        // bottom navigation item selection
        val listener = NavItemSelectedListener(this)
        // Runs on every creation, including recreation, unlike the tab wiring above. The safe call
        // tolerates a missing view, unlike getBottomNavigationView.
        findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.apply {
            setOnNavigationItemSelectedListener(listener)
        }

        // Changes to the navigator's active tab reach TabSelectionObserver, which gets the same
        // listener instance used for item taps.
        navStackManager.activeTab.observe(this, TabSelectionObserver(this, listener))

        // register the push token when the intent asks for it
        if (intent.getBooleanExtra("sendPushRegister", false) == true) {
            // A missing stored token is sent as an empty string rather than skipping the request.
            val requestBody = PushRegistrationRequestBody(pushTokenStore.getPushToken() ?: "")
            val repository = mainState.repository
            repository.registerPush(requestBody)
                .asLiveData()
                .observe(this, PushRegisterObserver(this))
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while this instance may still be the app's current
        // activity.
        removeObservers()
        super.onDestroy()
    }

    override fun onPause() {
        // when the app gets sent to the background it is no longer the app's activity, and the tab
        // controller's observers go until onResume.
        removeObservers()
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        val mgr = navStackManager
        val stacks = mainState.notifications
        val fragmentManager = supportFragmentManager

        // The selected tab is fixed to NOTIFICATIONS, as in onCreate.
        val selectedTabId = NavTab.NOTIFICATIONS
        // replay the tab setup with the nav controller kept in onSaveInstanceState()
        mainState.navController?.also { navController ->
            mgr.stackDefinitions = stacks

            val selectedItemTag = Ref.ObjectRef<String?>()
            selectedItemTag.element = mgr.tabTags[0]
            // Read from id 0 here, so isOnFirstFragment starts true, including when both tags are
            // null.
            val firstFragmentTag = mgr.tabTags[0]
            val isOnFirstFragment = Ref.BooleanRef()
            isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag

            mgr.tabSelectionEvents.observe(
                this,
                TabSwitchObserver(
                    mgr,
                    fragmentManager,
                    selectedItemTag,
                    firstFragmentTag,
                    isOnFirstFragment,
                    navController
                )
            )
            fragmentManager.addOnBackStackChangedListener(
                BackStackTabListener(
                    mgr,
                    isOnFirstFragment,
                    fragmentManager,
                    firstFragmentTag,
                    selectedTabId,
                    navController
                )
            )
            // Reuses the kept LiveData instance, so the navigator and the new observers share the
            // object saved before recreation.
            mgr.navControllerLiveData = navController
            navController.observe(this, DestinationResetObserver(mgr))
        }
    }

    override fun onResume() {
        // Registers this instance as the app's activity after super. takeUnless skips the re-add
        // while any observer is still attached, which avoids a second DestinationResetObserver.
        super.onResume()
        (application as CityLinkApp).activity = this
        // onPause removed the tab controller's observers; they come back here.
        mainState.navController?.takeUnless { it.hasObservers() }?.observe(this, DestinationResetObserver(navStackManager))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // keep the tab state in the view model across recreation
        mainState.navController = navStackManager.navControllerLiveData
        // The notifications field holds the tab stack definitions, not notification data.
        mainState.notifications = navStackManager.stackDefinitions
    }

    // navigate up within the selected tab
    override fun onSupportNavigateUp(): Boolean {
        // Returns false when no controller has been selected yet, so the caller's default handling
        // applies.
        return navStackManager.navControllerLiveData?.value?.navigateUp() ?: false
    }

    fun removeObservers() {
        (application as? CityLinkApp)?.apply {
            // Clears the reference only while it still points to this instance, so a newer
            // activity that already registered keeps its entry.
            if (this@MainActivity == activity) {
                activity = null
            }
        }
        socketComponent.socketClient.socketStreams.messages().asLiveData().removeObservers(this)
        socketComponent.socketClient.socketStreams.notifications().asLiveData().removeObservers(this)
        socketComponent.socketClient.socketStreams.sensorGroupNodes().asLiveData().removeObservers(this)
        socketComponent.socketClient.socketStreams.sessionEvents().asLiveData().removeObservers(this)
        // Also drops observers that the tokenExpired handler added.
        mainState.observeNotifications().removeObservers(this)
        // Removes the tab controller observers; onResume adds one back.
        mainState.navController?.removeObservers(this)
    }
}
