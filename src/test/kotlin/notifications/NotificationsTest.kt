/*
 * Checks the notification tab of a signed-in MainActivity against backend.state. It covers socket
 * delivery and reconnection, socket shutdown on sign-out, the type filter, marking notifications
 * read, and the detail page. The private extensions reach into the activity. listFragment finds
 * the first tab's NavHostFragment by tag and takes its primary fragment. rows reads the adapter's
 * current list, and rowOf lays out the recycler to fetch one row view. Every read and write of
 * backend.state here holds the lock on that object.
 */
package notifications

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.json.JsonParsingService
import app.navigation.AppNavigator
import app.notification.list.ListItem
import app.notification.list.NotificationListAdapter
import app.repository.NotificationRepository
import backend.Notification as StandInNotification
import com.tinder.scarlet.Lifecycle
import de.dalsavel.components.notifications.NotificationListFragment
import de.dalsavel.core.MainActivity
import de.dalsavel.swms.R
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import support.AppTest
import support.latestDialog
import support.rows
import java.util.Date

class NotificationsTest : AppTest() {

    /**
     * The tab's host is found by the tag navigationTab#0. The cast fails unless the notification
     * list is its primary navigation fragment.
     */
    private fun MainActivity.listFragment() = (supportFragmentManager.findFragmentByTag("navigationTab#0") as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as NotificationListFragment

    private val MainActivity.list get() = findViewById<RecyclerView>(R.id.list)

    /** The notifications the list shows, in their order. */
    private fun MainActivity.rows() = (list.adapter as NotificationListAdapter).currentList
        .filterIsInstance<ListItem.EntryItem>().map { it.notification }

    private fun backendTitles() = synchronized(backend.state) { backend.state.visibleNotifications().map { it.title } }

    /** Shows the rows (lays the list out) and returns the row view of the notification [id]. */
    private fun MainActivity.rowOf(id: Int): View {
        // rows() is called only to lay out the list, so that a view holder exists. For an unknown
        // id, indexOfFirst gives -1, no holder is found, and the !! throws.
        list.rows()
        val position = (list.adapter as NotificationListAdapter).currentList
            .indexOfFirst { it is ListItem.EntryItem && it.notification.id == id }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun socketDeliversNotificationsAndTreeAndFollowsTheStandIn() {
        val activity = signedInMain()
        // The list must match the server's visible titles in order. The socket must also deliver a
        // sensor group event whose payload is named Musterstadt.
        waitFor { activity.rows().map { it.title } == backendTitles() }
        waitFor { activity.socketComponent.sensorGroupEvents.value?.payload?.displayName == "Musterstadt" }
        assertEquals("Temperatur zu hoch", (activity.rowOf(1).findViewById<TextView>(R.id.title)).text)

        // a new notification at the stand-in shows without a reload
        addNotification(7, "Parkplatz wieder belegt")
        waitFor { activity.rows().any { it.id == 7 } }

        // the stand-in ends the session: a new connection, which the list follows
        val before = activity.socketComponent.socketClient.socketStreams
        backend.expireTokens()
        // Expired tokens must lead to a new socketStreams object, compared by identity.
        // Notification 8 then shows that the list follows the new connection.
        waitFor { activity.socketComponent.socketClient.socketStreams !== before }
        addNotification(8, "Parkplatz noch immer belegt")
        waitFor { activity.rows().any { it.id == 8 } }
    }

    private fun addNotification(id: Int, title: String) {
        synchronized(backend.state) {
            // The notification is set to sensor 103 and dated now, and broadcast lets the socket
            // carry it to the app.
            backend.state.notifications += StandInNotification(id, 103, "warning", title, "Parkplatz Nord", "parking", null)
                .apply { date = System.currentTimeMillis() }
        }
        backend.broadcast()
    }

    @Test
    fun signOutAfterAPauseStopsTheSocket() {
        signIn()
        val controller = buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor { activity.rows().isNotEmpty() }
        var state: Lifecycle.State? = null
        // The socket client's lifecycle publisher is subscribed through RxJava, and state keeps
        // the latest value; it must be Started after setup.
        Flowable.fromPublisher(activity.socketComponent.socketClient.lifecycle).subscribe { state = it }
        assertEquals(Lifecycle.State.Started, state)
        // A pause and a resume come before logout, so the socket must still stop after the
        // lifecycle has gone through those steps.
        controller.pause().resume()
        activity.rootStore.logout()
        waitFor { state is Lifecycle.State.Stopped }
    }

    @Test
    fun filterShowsOnlyTheChosenSensorTypes() {
        val activity = signedInMain()
        // The filter dialog needs the sensor type configs as well as the listed rows.
        waitFor { activity.listFragment().viewModel.sensorTypeConfigs.value != null && activity.rows().isNotEmpty() }
        activity.findViewById<View>(R.id.actionIcon).performClick()
        val dialog = latestDialog()
        // the dialog lists the type names; pick "Wassermelder" (sensor 104, notification 3)
        assertEquals("Wassermelder", dialog.listView.adapter.getItem(2))
        // Clicking item 2 and then the positive button applies the filter, after which only
        // notification 3 may remain.
        dialog.listView.performItemClick(dialog.listView, 2, 2)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.rows().map { it.id } == listOf(3) }
    }

    @Test
    fun tapMarksReadKeepsTheIdAndOpensTheSensorsNotifications() {
        // Notification 1 is first made unread, so the tap has something to mark.
        synchronized(backend.state) { backend.state.notifications.first { it.id == 1 }.readAt = null }
        val activity = signedInMain()
        waitFor { activity.rows().any { it.id == 1 } }
        activity.rowOf(1).performClick()
        waitFor { synchronized(backend.state) { backend.state.notifications.first { it.id == 1 }.readAt } != null }
        // kept in the file across starts
        assertTrue(1 in koin<NotificationRepository>().loadReadIds())
        val nav = activity.navStackManager.navControllerLiveData?.value!!
        assertEquals(R.id.sensorsFragment, nav.currentDestination?.id)
        // The tap navigates to sensorsFragment, with isComingFromNotifications set to true in its
        // arguments.
        assertEquals(true, nav.currentBackStackEntry?.arguments?.getBoolean("isComingFromNotifications"))
    }

    @Test
    fun markAllReadAfterConfirming() {
        val activity = signedInMain()
        waitFor { activity.rows().isNotEmpty() }
        activity.findViewById<View>(R.id.optionalActionIcon).performClick()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { synchronized(backend.state) { backend.state.visibleNotifications().all { it.readAt != null } } }
        waitFor { activity.rows().all { it.readAt != null } }
    }

    @Test
    fun detailShowsSensorNameDateAndBody() {
        val activity = signedInMain()
        val date = Date()
        // The date is passed as JSON from the app's JsonParsingService. A date from today is shown
        // with the prefix "Today, ".
        koin<AppNavigator>().openNotificationDetail(koin<JsonParsingService>().toJson(date), "Im Keller wurde Wasser erkannt.", "Wasser erkannt")
        waitFor { activity.findViewById<TextView>(R.id.notificationDetailNotificationValue) != null }
        assertEquals("Im Keller wurde Wasser erkannt.", activity.findViewById<TextView>(R.id.notificationDetailNotificationValue).text)
        assertTrue(activity.findViewById<TextView>(R.id.notificationDetailDateValue).text.startsWith("Today, "))
        assertEquals("Wasser erkannt", activity.findViewById<TextView>(R.id.pageTitleView).text)

        // a date that can't be read leaves out the date, not the body
        koin<AppNavigator>().openNotificationDetail("\"unbekannt\"", "Batterie schwach.", "Parkplatz Nord")
        // Only the body is checked. The second detail must show it, even though its date string
        // cannot be read as a date.
        waitFor { activity.findViewById<TextView>(R.id.notificationDetailNotificationValue)?.text == "Batterie schwach." }
    }
}
