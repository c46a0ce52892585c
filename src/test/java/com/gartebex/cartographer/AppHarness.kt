/*
 * Test harness shared by the Robolectric tests. It starts the stub server once, on first use,
 * after making HttpsURLConnection use the platform-style hostname verifier; it then launches
 * MainActivity, finds the screen the navigation host shows, and registers by typing the server
 * host and code. repository builds a new component on every call, and answering makes a dynamic
 * proxy whose every method returns one fixed model. await drives the main looper while it polls,
 * because network replies arrive on other threads.
 */
package com.gartebex.cartographer

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import app.common.viewmodel.AppComponent
import app.common.viewmodel.AppModule
import app.network.PickupPointApi
import app.prefs.PreferenceStore
import app.prefs.Repository
import com.gartebex.cartographer.googlehybrid.local.R
import com.gartebex.cartographer.ui.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.CartographyStubServer
import java.lang.reflect.Proxy
import javax.net.ssl.HttpsURLConnection

/** Starts the app in Robolectric as a phone would, against the stub cartography server. */
object AppHarness {
    /**
     * The registration code every test submits and verifies.
     */
    const val CODE = "123456789012"

    val server: CartographyStubServer by lazy {
        // The platform's own default verifier, as on a device (the JVM's default refuses all)
        HttpsURLConnection.setDefaultHostnameVerifier(com.android.okhttp.internal.tls.OkHostnameVerifier.INSTANCE)
        // Port 0 lets the system choose a free port, which port() then reports.
        CartographyStubServer.start(0)
    }

    /**
     * Host and port without a scheme, in the form the registration field takes.
     */
    val host: String get() = "127.0.0.1:" + server.port()

    val app: CartographerApplication get() = RuntimeEnvironment.getApplication() as CartographerApplication

    fun grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    fun launch(): ActivityController<MainActivity> {
        // Reading the lazy property starts the server before the activity can send any request.
        server
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    /** The fragment the navigation host shows. */
    fun screen(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as Fragment).childFragmentManager.primaryNavigationFragment!!

    /** The Repository as the app's graph provides it. */
    fun repository(): Repository = AppComponent(AppModule(), app, null).appServicesProvider.get()

    /** A data source whose calls all answer with the given model. */
    fun answering(model: Any): PickupPointApi =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PickupPointApi::class.java)) { _, _, _ -> model } as PickupPointApi

    /** Types the host and code on the registration screen and submits them. */
    fun submit(activity: MainActivity, host: String, code: String) {
        activity.findViewById<EditText>(R.id.server_url).setText(host)
        activity.findViewById<EditText>(R.id.twelve_code).setText(code)
        activity.findViewById<View>(R.id.to_server).performClick()
    }

    /** Launches the app and registers with the stub server; returns on the map screen. */
    fun launchRegistered(): MainActivity {
        // Granting first means the launched activity does not stop at the permission request.
        grantLocation()
        val activity = launch().get()
        submit(activity, host, CODE)
        // Registration ends by navigating, so the test waits for the points screen to become the
        // destination.
        await("the map screen") { nav(activity).currentDestination?.id == R.id.pickUpPointsFragment }
        return activity
    }

    fun store() = PreferenceStore(app)

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    fun await(what: String, condition: () -> Boolean) {
        // Ten-second budget; each round idles the looper, checks the condition, then sleeps 10 ms
        // so other threads can deliver.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        // One last check after the deadline, failing with the awaited thing named in the message.
        assertTrue("timed out waiting for $what", condition())
    }
}
