/*
 * Shows an osmdroid map on which the user picks pickup points, and wires its buttons and
 * view-model LiveData to separate listener and observer classes that call back into this fragment.
 * In onViewCreated it builds a tile source from the repository's client URL and sets up touch
 * handling. onResume registers two map listeners and onPause removes them. The immediate one
 * clears the selection on user-driven scroll or zoom and updates the zoom-limit state. The
 * debounced one reports the map centre to the view model as the current location. The companion's
 * static helpers give those outside classes shared access to the fragment's state: centring,
 * marker caching in markersById, animation and button visibility.
 */
package com.gartebex.cartographer.ui.pickUpPoints

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import app.databinding.MapFragmentBinding
import app.map.MapSettings
import app.map.OsmTileSource
import app.viewmodel.LocationViewModel
import app.ui.InjectableFragment
import app.pickup.dialog.PickupRadiusOverlay
import app.pickup.AddPickupPointClickListener
import app.pickup.ClearPickupPointListener
import app.pickup.LocationObserver
import app.pickup.MapLayoutListener
import app.pickup.MapTouchListener
import app.pickup.MarkersListObserver
import app.pickup.MarkersVisibilityObserver
import app.pickup.PickupAddClickListener
import app.pickup.PickupMarkerClickListener
import app.pickup.PickupPointToAddObserver
import app.pickup.PickupPointsObserver
import app.pickup.PickupPointsViewModel
import app.mobile.mapping.ui.pickup.PickupTextObserver
import app.pickup.ResetAndExitListener
import app.pickup.ToastMessageObserver
import app.pickup.UseCurrentLocationListener
import app.client.core.util.setVisible
import app.client.core.util.toLocation
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.gartebex.cartographer.googlehybrid.local.R
import com.gartebex.cartographer.models.ui.LocationRadius
import com.gartebex.cartographer.models.ui.PickupPointModel
import org.osmdroid.api.IMapController
import org.osmdroid.events.DelayedMapListener
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker


class PickUpPointsFragment : InjectableFragment(R.layout.fragment_pick_up_points) {

    /**
     * Set in onViewCreated and nulled in releaseViews, so code that reaches it through safe calls
     * does nothing once the view is released.
     */
    @JvmField
    var binding: MapFragmentBinding? = null
    /**
     * Assigned near the end of onViewCreated; centerOnLocation silently does nothing until then.
     */
    var mapController: IMapController? = null
    @JvmField
    var pointToAddMarker: Marker? = null
    /**
     * Created on the first updateAccuracyCircle call and then reused, with only its accuracy and
     * position changed.
     */
    var accuracyCircle: PickupRadiusOverlay? = null
    @JvmField
    var pickUpViewModel: PickupPointsViewModel? = null
    @JvmField
    var mainViewModel: LocationViewModel? = null
    /**
     * Last map centre, written by the debounced listener and by centerOnLocation. Because it lives
     * on the fragment rather than the view, onViewCreated can restore the centre when the view is
     * rebuilt.
     */
    var lastLocation: Location? = null

    /**
     * Keyed by pickup point id, so addPickupPointMarker can find a marker it already created
     * instead of duplicating it.
     */
    @JvmField
    val markersById = HashMap<Long, Marker>()
    @JvmField
    var centerPending = false
    /**
     * Set to true by zoomToPickupPoint just before its animation starts.
     */
    @JvmField
    var animatingToPoint = false

    override fun onPause() {
        super.onPause()

        // Restores resize mode while the fragment is not in front; onResume switches to pan mode
        // so the keyboard shifts the window instead of shrinking the map. The listeners are
        // removed here to balance onResume, so each resume registers them only once.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        osmMap()!!.removeMapListener(mapListener)
        osmMap()!!.removeMapListener(debouncedListener)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        osmMap()!!.addMapListener(mapListener)
        osmMap()!!.addMapListener(debouncedListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismisses any keyboard left open by the previous screen.
        val inputManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)

        binding = MapFragmentBinding.bind(view)
        // The location view model is scoped to the activity and so is shared beyond this fragment;
        // the pickup view model is scoped to this fragment only.
        mainViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(LocationViewModel::class.java)
        pickUpViewModel = ViewModelProvider(this, viewModelFactory).get(PickupPointsViewModel::class.java)

        binding?.apply {

            createButton.setOnClickListener(AddPickupPointClickListener(this@PickUpPointsFragment, view))
            exitButton.setOnClickListener(ResetAndExitListener(this@PickUpPointsFragment, view))
            locateButton.setOnClickListener(UseCurrentLocationListener(this@PickUpPointsFragment, view))
            deleteButton.setOnClickListener(ClearPickupPointListener(this@PickUpPointsFragment, view))
            acceptButton.setOnClickListener(PickupAddClickListener(this@PickUpPointsFragment, view))
        }


        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed even
        // though the fragment may survive.
        mainViewModel?.location?.observe(viewLifecycleOwner, LocationObserver(this@PickUpPointsFragment))

        pickUpViewModel?.apply {
            selectedPoint.observe(viewLifecycleOwner, PickupPointsObserver(this@PickUpPointsFragment))
            messageEvent.observe(viewLifecycleOwner, ToastMessageObserver(this@PickUpPointsFragment))
            // The first argument selects the target text: 0 for the title observer and 1 for the
            // subtitle observer.
            title.observe(viewLifecycleOwner, PickupTextObserver(0, this@PickUpPointsFragment))
            subtitle.observe(viewLifecycleOwner, PickupTextObserver(1, this@PickUpPointsFragment))
            pickupPoints.observe(viewLifecycleOwner, MarkersListObserver(this, this@PickUpPointsFragment))
            zoomLimitReached.observe(viewLifecycleOwner, MarkersVisibilityObserver(this, this@PickUpPointsFragment))
            pickupPointToAdd.observe(viewLifecycleOwner, PickupPointToAddObserver(this@PickUpPointsFragment))
        }

        val mapView = osmMap()!!



        pickUpViewModel?.apply {
            val mapSettings = MapSettings.instance
            val base = repository.storage.clientUrl.toString()
            val tilesPath = "/tiles/googlehybrid/{z}/{x}/{y}.png"
            // The template is only usable when it has all tile placeholders
            val tilesUrl: String? =
                if (tilesPath.contains("{x}") && tilesPath.contains("{y}") && tilesPath.contains("{z}")) {
                    if (tilesPath[0] == '/') base + tilesPath else tilesPath
                } else {
                    null
                }

            // The same resolved URL is passed both as the first argument and as the single entry
            // of the URL array.
            val tileSrc = tilesUrl?.let {
                OsmTileSource(
                    it,
                    tilesPath,
                    1,
                    20,
                    256,
                    "",
                    arrayOf(it),
                    "© OpenStreetMap contributors",
                    mapSettings
                )
            }

            // With no tile source, the map keeps whatever provider it already had.
            if (tileSrc != null) {
                binding?.mapView?.setTileProvider(MapTileProviderBasic(mapView.context, tileSrc))

            }
            // Pinch zoom stays on and the built-in zoom buttons are hidden, so zooming happens
            // only through gestures or code.
            mapView.setMultiTouchControls(true)
            mapView.setUseDataConnection(true)
            mapView.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            mapView.setOnTouchListener(MapTouchListener(mapView, this@PickUpPointsFragment))
        }

        mapController = osmMap()!!.controller
        // On a rebuilt view, puts the map back at the last known centre; on the first creation
        // lastLocation is still null and nothing moves.
        lastLocation?.let {
            val point = GeoPoint(it.latitude, it.longitude)
            mapController?.setCenter(point)
        }
        // Fires on each global layout pass of the map view, after it has been measured.
        osmMap()!!.viewTreeObserver.addOnGlobalLayoutListener(MapLayoutListener(this@PickUpPointsFragment))
    }

    /**
     * On the first call it creates the overlay and calls itself once; that second pass takes the
     * else branch, so the overlay is added in one place only. Removing and re-adding the overlay
     * moves it to the end of the list, so it is drawn above the other overlays. Accuracy is
     * truncated, so 12.7 becomes 12.
     */
    fun updateAccuracyCircle(location: Location) {
        val existingCircle = accuracyCircle
        if (existingCircle == null) {
            val locationRadius = LocationRadius(
                location,
                R.color.bg_circle_radius_stroke,
                R.color.bg_circle_radius_fill,
                1.0f,
                R.drawable.ic_location_marker
            )
            accuracyCircle = PickupRadiusOverlay(requireContext(), locationRadius)
            updateAccuracyCircle(location)
        } else {

            osmMap()!!.overlays.remove(existingCircle)
            existingCircle.apply {
                accuracy = location.accuracy.toInt()
                this.location = GeoPoint(location.latitude, location.longitude)
            }
            osmMap()!!.overlays.add(existingCircle)
        }
    }

    /**
     * Current zoom as a fraction of the map's maximum; for example 18 with a maximum of 20 gives
     * 0.9. Returns null once binding has been released.
     */
    fun computeZoomRatio(zoom: Double): Double? = binding?.mapView?.maxZoomLevel?.let { zoom / it }

    /**
     * Looked up on every call, so it returns null after the view is destroyed; the !! callers
     * assume a live view.
     */
    private fun osmMap(): MapView? = view?.findViewById(R.id.fragmentPickUpPointsOsmMap)

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun releaseViews() {
        binding = null
    }

    /**
     * Runs on every event without delay. The selection is cleared only when the map is not
     * animating, so the animated move from zoomToPickupPoint keeps it.
     */
    val mapListener = object : MapListener {
        override fun onScroll(event: ScrollEvent): Boolean {
            val mapView = event.source
            if (!mapView.isAnimating) {
                pickUpViewModel?.clearSelection()
            }
            return true
        }

        // The zoom-limit state is updated for every zoom, including animated ones, before the
        // selection check.
        override fun onZoom(event: ZoomEvent): Boolean {
            computeZoomRatio(event.zoomLevel)?.let { ratio ->
                pickUpViewModel?.updateZoomLimitState(ratio)
            }
            val mapView = event.source
            if (!mapView.isAnimating) {
                pickUpViewModel?.clearSelection()
            }
            return true
        }
    }

    /**
     * Reads the projection's current centre instead of the event's data, and is reached only
     * through debouncedListener.
     */
    val locationListener = object : MapListener {
        override fun onScroll(event: ScrollEvent): Boolean {
            lastLocation = getMapCenter(this@PickUpPointsFragment)?.toLocation()
            lastLocation?.let { pickUpViewModel?.onLocationChanged(it) }
            return true
        }

        // Unlike onScroll, the view model is notified only when a centre is available, and the
        // zoom ratio is refreshed at the same time.
        override fun onZoom(event: ZoomEvent): Boolean {
            val center = getMapCenter(this@PickUpPointsFragment)
            lastLocation = center?.toLocation()
            if (center != null) {
                computeZoomRatio(event.zoomLevel)?.let { ratio ->
                    pickUpViewModel?.updateZoomLimitState(ratio)
                }
                pickUpViewModel?.onLocationChanged(center.toLocation())
            }
            return true
        }
    }


    /**
     * Events are passed on only after 300 ms without further events, so a continuous drag produces
     * one location update instead of many.
     */
    val debouncedListener = DelayedMapListener(locationListener, 300L)


    companion object {
        @JvmStatic
        fun getMapCenter(fragment: PickUpPointsFragment): GeoPoint? =
            fragment.osmMap()?.projection?.currentCenter as GeoPoint?

        @JvmStatic
        fun centerOnLocation(fragment: PickUpPointsFragment, location: Location) {
            // Does nothing before onViewCreated has set mapController. The zoom is fixed at 18,
            // and the zoom-limit state is updated from that same value directly.
            val controller = fragment.mapController
            if (controller != null) {
                fragment.lastLocation = location
                controller.apply {
                    setZoom(18.0)
                    fragment.computeZoomRatio(18.0)?.let { ratio ->
                        fragment.pickUpViewModel?.updateZoomLimitState(ratio)
                    }
                    setCenter(GeoPoint(location.latitude, location.longitude))
                }
            }
        }

        @JvmStatic
        fun addPickupPointMarker(fragment: PickUpPointsFragment, model: PickupPointModel) {
            // A cached marker for this id is first made fully opaque again.
            val existingMarker = fragment.markersById[model.id]
            existingMarker?.let {
                it.alpha = 1.0f
            }

            val map = fragment.osmMap()!!
            // For an unknown id the lookup yields null, contains returns false, and a new marker
            // is built. A cached marker that is no longer on the map is replaced by a new one in
            // the cache.
            if (!map.overlays.contains(fragment.markersById[model.id])) {
                val mapView = fragment.osmMap()
                if (mapView != null) {
                    val position = model.position
                    val marker = Marker(fragment.osmMap())
                    marker.apply {
                        // The marker title carries the point id as text.
                        title = model.id.toString()
                        this.position = GeoPoint(position.lat, position.lon)
                        isDraggable = false

                        val resources = fragment.resources
                        var drawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_pickup_point)
                        // Below API 21 the drawable is wrapped and mutated before it is drawn.
                        if (drawable != null && Build.VERSION.SDK_INT < 21) {
                            drawable = DrawableCompat.wrap(drawable).mutate()
                        }

                        // The drawable is rasterised at its intrinsic size, and the resulting
                        // bitmap becomes the marker icon.
                        val bitmap = drawable?.let {
                            val bitmap = Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            it.setBounds(0, 0, canvas.width, canvas.height)
                            it.draw(canvas)
                            bitmap
                        }

                        icon = BitmapDrawable(resources, bitmap)
                        setOnMarkerClickListener(PickupMarkerClickListener(position, mapView, fragment, model))
                        // Centred horizontally, with the anchor slightly above the icon's vertical
                        // middle.
                        setAnchor(0.5f, 0.45f)
                    }.also {
                        mapView.overlays.add(it)
                        fragment.markersById[model.id] = it
                    }
                    // Redraws the map so the new overlay appears at once.
                    mapView.invalidate()
                }
            }
        }

        @JvmStatic
        fun zoomToPickupPoint(fragment: PickUpPointsFragment, model: PickupPointModel) {
            val mapView = fragment.osmMap()
            if (mapView != null) {
                val position = model.position
                val point = GeoPoint(position.lat, position.lon)
                fragment.pickUpViewModel?.isFirstLoad = true
                fragment.animatingToPoint = true
                mapView.controller.animateTo(point, mapView.zoomLevelDouble, 400L, null, null)
            }
        }

        @JvmStatic
        fun setActionButtonsVisible(fragment: PickUpPointsFragment, visible: Boolean) {
            val instructionText: TextView = fragment.requireView().findViewById(R.id.fragmentPickUpPointsInstructionTextView)
            setVisible(instructionText, visible, visible)

            val createButton: FloatingActionButton = fragment.requireView().findViewById(R.id.fragmentPickUpPointsCreateFab)
            setVisible(createButton, !visible, !visible)

            val acceptButton: FloatingActionButton = fragment.requireView().findViewById(R.id.fragmentPickUpPointsAcceptFab)
            setVisible(acceptButton, visible, visible)

            val deleteButton: FloatingActionButton = fragment.requireView().findViewById(R.id.fragmentPickUpPointsDeleteFab)
            setVisible(deleteButton, visible, visible)
        }

        @JvmStatic
        fun updateLocation(fragment: PickUpPointsFragment, location: Location) {
            fragment.updateAccuracyCircle(location)
        }
    }
}
