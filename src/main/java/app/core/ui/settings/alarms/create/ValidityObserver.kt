/*
 * Enables the fragment's toolbar when the observed value is true and disables it when false. A
 * non-Boolean value throws on the cast.
 */
package app.core.ui.settings.alarms.create

import androidx.lifecycle.Observer
import de.dalsavel.components.settings.alarmconfiguration.newconfiguration.CreateNewAlarmConfigFragment

class ValidityObserver<T>(private val fragment: CreateNewAlarmConfigFragment) : Observer<T> {

    override fun onChanged(result: T) {
        val valid = result as Boolean
        fragment._binding.toolbar.setIsEnabled(valid)
    }
}
