package app.repository

import android.content.Context

class MarkAsReadSuspend (
    private val repository: NotificationRepository
) {

    // Persists the ids of read notifications as JSON in local storage
    fun invoke() {
        val jsonContent = repository.jsonParser.toJson(repository.readIds)
        try {
            // MODE_PRIVATE replaces the file on each call; any I/O failure is ignored and not
            // reported.
            repository.localStorage.context.openFileOutput("read_notifications", Context.MODE_PRIVATE).use {
                it.write(jsonContent.toByteArray())
            }
        } catch (e: Exception) {}
    }

}
