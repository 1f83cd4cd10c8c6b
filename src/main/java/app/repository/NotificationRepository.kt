package app.repository

import app.citylink.api.CityLinkApiService
import app.context.ContextHolder
import app.json.JsonParsingService
import java.nio.charset.Charset

class NotificationRepository (
    val apiService: CityLinkApiService,
    val jsonParser: JsonParsingService,
    val localStorage: ContextHolder
)  {

    /**
     * Loaded from local storage when the repository is built; FetchAllNotificationsSuspend reloads
     * it.
     */
    var readIds = loadReadIds()

    fun loadReadIds(): List<Int> {
        var jsonContent: String? = null
        try {
            var fileInput = localStorage.context.openFileInput("read_notifications")
            var inputBuffer = ByteArray(fileInput.available())
            fileInput.read(inputBuffer)
            fileInput.close()
            jsonContent = inputBuffer.toString(Charset.forName("UTF-8"))
        } catch (e: Exception) {}

        // A read failure leaves jsonContent null; a null parse result becomes an empty list.
        return (jsonParser.fromJson(jsonContent, Int::class.javaObjectType) ?: listOf()).toMutableList()
    }
}
