package app.sensor

import androidx.lifecycle.ViewModel
import app.repository.NotificationRepository
import app.repository.SensorRepository
import app.repository.SettingsRepository

/**
 * The sensor detail container and its pages (measurements, notifications, settings) and the
 * enlarged graph share one instance.
 */
class SensorDetailViewModel(
    val sensorRepository: SensorRepository,
    val notificationRepository: NotificationRepository,
    val alarmRepository: SettingsRepository,
) : ViewModel()
