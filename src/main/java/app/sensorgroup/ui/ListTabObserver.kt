/*
 * Checks the screen's groups toggle button whenever the observed value is "list"; null and any
 * other value change nothing.
 */
package app.sensorgroup.ui

import androidx.lifecycle.Observer
import de.dalsavel.components.sensorgroups.SensorGroupFragment
import de.dalsavel.swms.R

class ListTabObserver(private val fragment: SensorGroupFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (value?.equals("list") == true) {
            fragment.binding.toggleButtonGroup.check(R.id.buttonGroups)
        }
    }
}
