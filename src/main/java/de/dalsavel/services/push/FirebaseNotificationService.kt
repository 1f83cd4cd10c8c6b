/*
 * Receives Firebase Cloud Messaging callbacks, keeps the push token and a registered flag in
 * private SharedPreferences, and shows each incoming message as a high-priority notification that
 * opens MainActivity. The preferences and context holders come from Koin lazily, on first use, so
 * Koin has to be started first. A token reaches storage from either requestPushToken or
 * onNewToken, both through saveToken. getPushToken reads the stored token back.
 */
package de.dalsavel.services.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import app.pushtoken.PushTokenContext
import app.pushtoken.PushTokenPreferences
import app.pushtoken.PushTokenStore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import de.dalsavel.core.MainActivity
import de.dalsavel.shared.model.push.PushNotificationConfig
import de.dalsavel.shared.model.push.PushNotificationType
import de.dalsavel.swms.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.UUID

class FirebaseNotificationService : FirebaseMessagingService(), PushTokenStore, KoinComponent {

    private val logTag = "city.push"

    /**
     * Lazy, so the Koin lookup runs on first access and not while the service is being
     * constructed.
     */
    private val preferencesLazy = lazy { get<PushTokenPreferences>() }
    private val notificationContextLazy = lazy { get<PushTokenContext>() }

    private val preferences by preferencesLazy
    private val notificationContext by notificationContextLazy

    /**
     * Returns null until a token has been saved.
     */
    override fun getPushToken(): String? =
        preferences.context.getSharedPreferences(preferences.preferencesName, Context.MODE_PRIVATE)
            .getString(preferences.pushTokenKey, null)

    /**
     * Reads false until setRegistered has stored a value.
     */
    override fun isRegistered(): Boolean =
        preferences.context.getSharedPreferences(preferences.preferencesName, Context.MODE_PRIVATE)
            .getBoolean(preferences.registeredKey, false)

    /**
     * apply writes to disk asynchronously, but a read right after it already sees the new value in
     * memory.
     */
    override fun setRegistered(isRegistered: Boolean) =
        preferences.context.getSharedPreferences(preferences.preferencesName, Context.MODE_PRIVATE)
            .edit().putBoolean(preferences.registeredKey, isRegistered).apply()

    override fun requestPushToken() {

        // A failed task is ignored, and no token is stored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                Log.d(logTag, "New token generated")
                saveToken(it.result)
            }
        }
    }

    override fun onMessageReceived(pushMessage: RemoteMessage) {
        // A message without a notification payload yields empty title and body strings.
        val title: String = pushMessage.notification?.title ?: ""
        val description: String = pushMessage.notification?.body ?: ""

        val pushNotificationType: PushNotificationType = PushNotificationType.getPushNotificationType(
            pushMessage.messageType
        )

        Log.d(logTag, "Received push notification with title: $title, description: $description, type: ${pushNotificationType.name}")

        // A random id gives each message its own notification instead of replacing the last one.
        // It also serves as the PendingIntent request code, so each intent stays distinct.
        val notificationId = UUID.randomUUID().hashCode()
        val intent = Intent(notificationContext.context, MainActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a non-activity context. SINGLE_TOP
            // reuses MainActivity if it is already on top.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            notificationContext.context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager = notificationContext.context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val notificationConfig: PushNotificationConfig = PushNotificationType.getPushNotificationConfig(
            pushNotificationType
        )

        // Channels exist only from API 26. Creating a channel whose id already exists updates its
        // name but leaves settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { /* Create or update. */
            val channel = NotificationChannel(
                notificationConfig.channelId,
                notificationConfig.channelName,
                NotificationManager.IMPORTANCE_HIGH
            )

            channel.enableLights(true)
            channel.setShowBadge(true)
            channel.enableVibration(true)

            notificationManager.createNotificationChannel(channel)
        }

        // Same lookup as above, so the builder uses the channel id that was just created.
        val pushNotificationConfig: PushNotificationConfig = PushNotificationType.getPushNotificationConfig(
            pushNotificationType
        )

        // On API 26+ the channel importance decides how the notification is shown. PRIORITY_HIGH
        // covers older versions.
        val builder = NotificationCompat
            .Builder(notificationContext.context, pushNotificationConfig.channelId)
            .setContentTitle(title)
            .setContentText(description)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentIntent(pendingIntent)

        val notification: Notification = builder.build()

        notificationManager.notify(notificationId, notification)
    }

    override fun onNewToken(token: String) {
        // Skips the write when the token equals the stored one.
        if (token == getPushToken()) return /* No need to save new token. */
        saveToken(token)
    }

    private fun saveToken(token: String) {
        Log.d(logTag, "New token saved")
        preferences.context.getSharedPreferences(preferences.preferencesName, Context.MODE_PRIVATE)
            .edit().putString(preferences.pushTokenKey, token).apply()
    }
}
