/*
 * Reads the display name and EUI text fields, builds a pair request body with the group id from
 * the navigation arguments, and sends it through the view model's repository. The returned flow
 * becomes LiveData observed under the fragment's view lifecycle by a PairResultObserver, which
 * reacts to each request state. If either input has no EditText, the click does nothing.
 */
package app.sensor.pair

import android.view.View
import androidx.lifecycle.asLiveData
import de.dalsavel.api.requests.SensorPairBody
import de.dalsavel.components.sensors.pair.SensorPairFragment

class PairClickListener(
    private val fragment: SensorPairFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Each click starts a new request and a new observation, which ends when the fragment's
        // view lifecycle is destroyed.
        val displayName = fragment.binding.inputDisplayName.editText?.text ?: return
        val eui = fragment.binding.inputDeviceEui.editText?.text ?: return
        val viewModel = fragment.viewModel.value
        val body = SensorPairBody(
            eui.toString(),
            fragment.args.sensoGroupId,
            displayName.toString()
        )
        viewModel.sensorRepository.pairSensor(body)
            .asLiveData()
            .observe(
                fragment.viewLifecycleOwner,
                PairResultObserver(
                    fragment,
                    displayName.toString(),
                    eui.toString()
                )
            )
    }
}
