/*
 * Compound view that fills three text fields once at construction: the device name, the OS release
 * with its API level, and the app's version name and code. Clicking the root hands this view to a
 * DeviceInfoShareListener.
 */
package de.dalsavel.shared.ui.deviceinfo

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.deviceinfo.DeviceInfoShareListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import de.dalsavel.databinding.ViewDeviceInfoBinding
import de.dalsavel.swms.R
import java.util.Locale

class DeviceInfoView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    internal val binding: ViewDeviceInfoBinding

    init {
        // Inflated without attaching, then added by hand, so the binding is made from the inflated
        // root.
        val view = LayoutInflater.from(context).inflate(R.layout.view_device_info, this, false)
        addView(view)

        binding = ViewDeviceInfoBinding.bind(view)

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Case-insensitive prefix check avoids repeating the brand: manufacturer "Google" with
        // model "Pixel 7" gives "Google Pixel 7", while model "google pixel" gives "Google pixel".
        val deviceName = if (model.startsWith(manufacturer, true)) {
            model.capitalize(Locale.getDefault())
        } else {
            "${manufacturer.capitalize(Locale.getDefault())} $model"
        }
        binding.device.text = context.getString(R.string.device_info_view_device_name, deviceName)

        val osVersion = android.os.Build.VERSION.SDK_INT
        binding.os.text =
            context.getString(R.string.device_info_view_os_version, android.os.Build.VERSION.RELEASE, osVersion.toString())

        try {
            val pInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val version = pInfo.versionName
            // The long code is read from API level R onwards; on older levels the int versionCode
            // is used instead.
            val versionCode = if (osVersion >= Build.VERSION_CODES.R) {
                pInfo.longVersionCode
            } else {
                pInfo.versionCode
            }
            binding.app.text = context.getString(R.string.device_info_view_app_version, version, versionCode)
        } catch (e: PackageManager.NameNotFoundException) {
            // If this package cannot be looked up, the app line is hidden rather than left empty.
            binding.app.isGone = true
        }

        binding.root.setOnClickListener(DeviceInfoShareListener(this))
    }
}
