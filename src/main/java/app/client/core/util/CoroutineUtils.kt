/*
 * Small helpers for callers that use the CoroutineUtils class name: launch runs a CoroutineBlock's
 * suspending execute in a given scope and context, the URL checks parse text with OkHttp, the view
 * helpers set visibility, and a GeoPoint becomes an android Location.
 */
@file:JvmName("CoroutineUtils")

package app.client.core.util

import android.location.Location
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import org.osmdroid.util.GeoPoint
import kotlin.coroutines.CoroutineContext

/** Suspending work that [launch] runs. */
interface CoroutineBlock {
    suspend fun execute()
}

/** Runs the block's execute() in scope with context; a null start is CoroutineStart.DEFAULT. */
@Suppress("UNUSED_PARAMETER")
fun launch(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart?, block: CoroutineBlock, mask: Int, unused: Any?): Job =
    scope.launch(context, start ?: CoroutineStart.DEFAULT) { block.execute() }

/**
 * expectedSize goes straight to HashMap as its initial capacity, without adjusting for the load
 * factor.
 */
fun <K, V> newHashMap(expectedSize: Int): HashMap<K, V> = HashMap(expectedSize)

/** True when OkHttp can parse the text as an http or https URL. */
fun isValidUrl(url: String?): Boolean = url != null && HttpUrl.parse(url) != null

/** True when the host text, with the https scheme before it, is a valid URL with no path. */
fun isValidInput(input: String): Boolean = HttpUrl.parse("https://$input")?.encodedPath() == "/"

fun show(view: View) = setVisible(view, true, false)

/**
 * gone picks GONE over INVISIBLE, so a hidden view either frees its layout space or keeps it.
 */
fun hide(view: View, gone: Boolean) = setVisible(view, false, gone)

/** VISIBLE when visible, otherwise GONE or INVISIBLE as gone says. */
fun setVisible(view: View, visible: Boolean, gone: Boolean) {
    // gone is ignored when visible is true.
    view.visibility = if (visible) View.VISIBLE else if (gone) View.GONE else View.INVISIBLE
}

/**
 * The provider name is a fixed label, and only latitude and longitude are copied; every other
 * field keeps the new Location's initial value.
 */
fun GeoPoint.toLocation(): Location = Location("defaultMap").also {
    it.latitude = latitude
    it.longitude = longitude
}
