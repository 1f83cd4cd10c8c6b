/*
 * Shows a Google map in a child SupportMapFragment and keeps that map and fragment in
 * SensorGroupMapViewModel so they outlive the view. onViewCreated either reattaches the kept map
 * fragment and starts observing state at once, or creates a new one and hands the observation
 * action to MapReadyCallback. A loaded flag set while saving state makes the next onViewCreated
 * discard the kept map. Marker info panel and colored circle marker icons are built here too.
 */
package app.sensors.map

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.feedback.FeedbackPresenter
import app.main.BaseFragment
import app.navigation.AppNavigator
import app.sensorgroup.ui.SensorGroupViewModel
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import de.dalsavel.databinding.FragmentSensorGroupPageMapBinding
import de.dalsavel.shared.model.sensor.SensorState
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.swms.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("NewApi")
class SensorGroupMapFragment : BaseFragment() {
    private val sensorGroupTag: String = "city.sensor.group"
    private val feedbackPresenter by inject<FeedbackPresenter>()
    val navigator by inject<AppNavigator>()
    val mapViewModel: SensorGroupMapViewModel by viewModel()
    /**
     * Obtained with Koin's sharedViewModel, so it is the instance scoped to the hosting activity,
     * not one owned by this fragment.
     */
    val sharedViewModel: SensorGroupViewModel by sharedViewModel()

    var binding: FragmentSensorGroupPageMapBinding by autoCleared()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSensorGroupPageMapBinding.bind(inflater.inflate(R.layout.fragment_sensor_group_page_map, container, false))
        return binding.root
    }

    /**
     * Only sets the loaded flag, so after recreation onViewCreated discards the kept googleMap and
     * mapFragment instead of reusing them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        with(mapViewModel) {
            loaded = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reset map after configuration change
        if (mapViewModel.loaded) {
            with(mapViewModel) {
                // Clearing googleMap here sends the when below into its else branch, which creates
                // a new SupportMapFragment.
                googleMap = null
                mapFragment = null
                loaded = false
            }
        }

        // One action instance serves both branches: it runs immediately when a map exists, and
        // otherwise the ready callback runs it.
        val observeMapStateAction = ObserveMapStateAction(this)
        val callback = MapReadyCallback(this, observeMapStateAction)

        // The listener records the touched map position and returns false, so this view does not
        // consume the touch.
        binding.touchInterceptorView.setOnTouchListener(MapTouchListener(this))

        when {
            // A non-null googleMap means the map is already set up, so the existing renderer is
            // reattached and observation starts at once.
            mapViewModel.googleMap != null -> {
                mapViewModel.mapFragment?.let {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.googleMapContainer, it)
                        .commit()
                }
                observeMapStateAction.invoke()
            }

            else -> {
                // getMapAsync is registered before the commit; the callback, and with it
                // observation, runs only once the map is ready.
                mapViewModel.mapFragment = SupportMapFragment()
                mapViewModel.mapFragment?.getMapAsync(callback)
                mapViewModel.mapFragment?.let {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.googleMapContainer, it)
                        .commit()
                }
            }
        }

        binding.infoViewCloseButton.setOnClickListener(OnCloseClickListener(this))
    }

    /**
     * Fills and shows the info panel; the button actions come from the caller and replace any
     * listeners set by an earlier call.
     */
    internal fun showMarkerInfo(
        title: String,
        address: String,
        warnings: String,
        detailsClickCallback: () -> Unit,
        navigateCallback: () -> Unit
    ) {

        binding.infoViewTitle.text = title
        binding.infoViewAddress.text = address
        binding.infoViewWarnings.text = warnings
        binding.markerInfoContainer.visibility = View.VISIBLE


        binding.infoViewBuildingDetailsButton.setOnClickListener(
            MarkerClickListener(MarkerClickListener.KIND_DETAILS_BUTTON, detailsClickCallback)
        )

        binding.infoViewNavigateButton.setOnClickListener(
            MarkerClickListener(MarkerClickListener.KIND_NAVIGATE_BUTTON, navigateCallback)
        )
    }

    companion object {
        @JvmStatic
        fun hideMarkerInfo(fragment: SensorGroupMapFragment) {
            with(fragment) {
                binding.markerInfoContainer.visibility = View.GONE
                mapViewModel.googleMap?.setPadding(0, 0, 0, 0)
            }
        }

        /**
         * RED, YELLOW and GREEN select the error, warning and positive colors, and a null state
         * passes a null tint, which falls back to colorPrimary.
         */
        fun createMarkerIcon(
            fragment: SensorGroupMapFragment,
            @DrawableRes drawableId: Int,
            state: SensorState?
        ): BitmapDescriptor? =
            when (state) {
                SensorState.RED -> fragment.createMarkerDescriptor(
                    fragment.context,
                    drawableId,
                    R.color.error
                )
                SensorState.YELLOW -> fragment.createMarkerDescriptor(
                    fragment.context,
                    drawableId,
                    R.color.warning
                )
                SensorState.GREEN -> fragment.createMarkerDescriptor(
                    fragment.context,
                    drawableId,
                    R.color.positive
                )
                null -> fragment.createMarkerDescriptor(fragment.context, drawableId, null)
            }
    }

    // Draws the icon on a filled circle in the given color (primary color if none is given)
    fun createMarkerDescriptor(context: Context?, drawableResId: Int, @ColorRes tintColor: Int?): BitmapDescriptor? {
        // With no context the let block is skipped and null is returned.
        return context?.let {
            // 24 dp converted with the system density; at density 2.0 this is 48 px, giving offset
            // 24 and radius 24.0, so the circle touches every edge.
            val width = (24 * Resources.getSystem().displayMetrics.density).toInt()
            val height = width

            val offset = width / 2
            val radius = offset.toFloat()

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.color = ContextCompat.getColor(context, tintColor ?: R.color.colorPrimary)

            canvas.drawCircle(radius, radius, radius, paint)

            val vectorDrawable = context.getDrawable(drawableResId)
            vectorDrawable?.setBounds(0, 0, canvas.width, canvas.height)
            vectorDrawable?.draw(canvas)

            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // releaseViews is overridden below with an empty body, so no extra work happens here.
        releaseViews()
    }

    override fun releaseViews() {
    }
}
