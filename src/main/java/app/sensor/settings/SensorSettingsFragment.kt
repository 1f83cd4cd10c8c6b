/*
 * Shows a sensor's settings and wires two actions: renaming through a name dialog, and unpairing
 * after a confirmation dialog. Both actions read the sensor from the shared detail view model.
 * Each starts a request whose flow is turned into live data. The request's states go to an
 * observer bound to the view lifecycle. The view model's sensor live data is handed to
 * SensorLoadObserver, and SensorRenameObserver writes renamed sensors into it.
 */
package app.sensor.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import app.main.BaseFragment
import app.feedback.FeedbackPresenter
import app.navigation.AppNavigator
import app.sensor.SensorDetailViewModel
import app.feedback.actions.UpdateSensorNameDialog
import de.dalsavel.api.requests.SensorUpdateRequestBody
import de.dalsavel.databinding.FragmentSensorSettingsBinding
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.shared.util.logDebug
import de.dalsavel.swms.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SensorSettingsFragment : BaseFragment() {
	var binding: FragmentSensorSettingsBinding by autoCleared()

	val navigator: AppNavigator by inject()
	val feedbackPresenter: FeedbackPresenter by inject()

	/**
	 * Activity-scoped through sharedViewModel, so other fragments of the same activity share this
	 * sensor and its live data.
	 */
	val viewModel: SensorDetailViewModel by sharedViewModel()

	override val logTag = "city.sensor.details"

	/**
	 * Wires both buttons; if the fragment has no context, it returns without attaching any
	 * listener.
	 */
	fun setupButtons() {
		val ctx = context ?: return

		binding.sensorSettingsSensorNameButtonLayout.setOnClickListener {
			// oldName falls back to an empty string when no sensor is loaded.
			UpdateSensorNameDialog(
				false,
				title = getString(R.string.dialog_sensor_update_title),
				context = ctx,
				oldName = viewModel.getSensor()?.displayName ?: "",
				callback = object : UpdateSensorNameDialog.NameUpdateCallback {
					override fun onNameSubmitted(message: String?) {
						logDebug(logTag, "New name for sensor  selected: $message")

						// The rename is silently dropped when there is no sensor or it has no
						// group node id; a null submitted name is sent as an empty string.
						viewModel.getSensor()?.let { sensor ->
							sensor.sensorGroupNode?.id?.let { groupId ->
								val sensorUpdateRequestBody = SensorUpdateRequestBody(
									message ?: "",
									groupId,
									sensor.address,
									sensor.metaData.eui
								)

								viewModel.getSensor()?.let { s ->
									val sensorId = s.id

									// Each submission creates a new live data and observer; these
									// stay active until the view lifecycle is destroyed.
									viewModel.updateSensorRequest(sensorId, sensorUpdateRequestBody)
										.asLiveData()
										.observe(viewLifecycleOwner, SensorRenameObserver(this@SensorSettingsFragment, sensorId))
								}
							}
						}
					}
				},
			)
		}

		binding.sensorSettingsDeleteSensorButtonLayout.setOnClickListener {
			feedbackPresenter.showFeedbackDialog(
				context = ctx,
				title = null,
				message = getString(R.string.feedback_sensor_settings_sensor_unpair_warning),
				positiveText = getString(R.string.dialog_sensor_update__button_accept),
				positiveAction = {
					logDebug(logTag, "Button delete sensor was selected")
					if (viewModel.getSensor()?.id != null) {
						// Because of the null check above, this only runs when a sensor with an id
						// is loaded.
						viewModel.getSensor()?.let { s ->
							val sensorId = s.id
							viewModel.unpairSensorRequest(sensorId)
								.asLiveData()
								.observe(viewLifecycleOwner, SensorUnpairObserver(this@SensorSettingsFragment, sensorId))
						}
					}
				},
				negativeText = getString(R.string.dialog_sensor_update__button_cancel),
				negativeAction = {},
			)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentSensorSettingsBinding.inflate(inflater, container, false).apply {
			sensorSettingsSensorNameValue.text = viewModel.sensorName
			sensorSettingsSensorTypeValue.text = getString(R.string.sensor_settings_title_sensor_type_unknown)
		}
		// Runs after binding is assigned, because setupButtons attaches listeners to binding
		// views.
		setupButtons()

		// Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
		viewModel.sensorLiveData.observe(viewLifecycleOwner, SensorLoadObserver(this))

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun releaseViews() {
	}
}
