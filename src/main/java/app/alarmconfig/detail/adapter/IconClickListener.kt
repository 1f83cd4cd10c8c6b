/*
 * Hands the icon fixed at construction to a callback when the view is clicked; the clicked view
 * itself is ignored.
 */
package app.alarmconfig.detail.adapter

import android.view.View

import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationIcon

class IconClickListener (
        private val callback: (AlarmConfigurationIcon) -> Unit,
        private val icon: AlarmConfigurationIcon
): View.OnClickListener {

    override fun onClick(view: View) {
        callback.invoke(icon)
    }
}
