/*
 * Passes the alarm configuration fixed at construction to a callback whenever the view it is
 * attached to is clicked.
 */
package app.alarmconfig.detail.adapter

import android.view.View

import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration

class AlarmConfigurationClickListener(
    private val callback: (AlarmConfiguration) -> Unit,
    private val configuration: AlarmConfiguration
) : View.OnClickListener {

    override fun onClick(view: View) {
        callback.invoke(configuration)
    }
}
