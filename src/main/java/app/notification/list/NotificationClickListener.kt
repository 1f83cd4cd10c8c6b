/*
 * Click handler for one notification row: marks its notification read locally, switches the row to
 * read styling, then passes the notification to the callback.
 */
package app.notification.list

import android.view.View
import de.dalsavel.shared.model.sensor.notification.Notification

class NotificationClickListener(
    private val adapter: NotificationViewHolder,
    private val entry: ListItem.EntryItem,
    private val onClicked: (Notification) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        entry.notification.isReadLocally = true
        adapter.setRead(true)
        onClicked(entry.notification)
    }
}
