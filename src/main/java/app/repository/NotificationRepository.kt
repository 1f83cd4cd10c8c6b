/*
 * Wraps the notification API calls in cold flows and keeps a list of read notification ids. That
 * list is loaded from the private file read_notifications when the repository is built and again
 * by each full fetch. persistReadIds writes readIds back to that file, while the mark-read flows
 * only call the API and leave readIds unchanged.
 */
package app.repository

import app.citylink.api.CityLinkApiBuilder
import app.context.ContextHolder
import app.json.JsonParsingService
import app.result.UiState
import de.dalsavel.shared.model.sensor.notification.Notification
import kotlinx.coroutines.flow.flow
import java.nio.charset.Charset

class NotificationRepository (
    val apiService: CityLinkApiBuilder,
    val jsonParser: JsonParsingService,
    val localStorage: ContextHolder
)  {

    var readIds = loadReadIds()

    fun loadReadIds(): MutableList<Int> {
        var jsonContent: String? = null
        try {
            localStorage.context.openFileInput("read_notifications").use { fileInput ->
                var inputBuffer = ByteArray(fileInput.available())
                fileInput.read(inputBuffer)
                jsonContent = inputBuffer.toString(Charset.forName("UTF-8"))
            }
        } catch (e: Exception) {}

        // If the file is missing or reading it throws, jsonContent stays null. A null parse result
        // then falls back to an empty mutable list.
        return (jsonParser.fromJsonList(jsonContent, Int::class.javaObjectType) ?: listOf()).toMutableList()
    }

    fun fetchAllNotifications() = flow<UiState<List<Notification>>> { FetchAllNotificationsSuspend(this@NotificationRepository).invoke(this) }

    fun readNotification(id: Int) = flow<UiState<List<Notification>>> { ReadNotificationSuspend(this@NotificationRepository, id).invoke(this) }

    fun readAllNotifications() = flow<UiState<List<Notification>>> { ReadAllNotificationsSuspend(this@NotificationRepository).invoke(this) }

    fun persistReadIds() = MarkAsReadSuspend(this).invoke()
}
