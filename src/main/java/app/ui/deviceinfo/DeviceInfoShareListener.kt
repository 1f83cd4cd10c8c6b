/*
 * Shares the device, OS and app lines shown by a DeviceInfoView as plain text through the system
 * share chooser. On click it joins the three texts, each followed by a newline. It then walks the
 * view's context wrappers to find the hosting Activity; if none is found, the click does nothing.
 * The send intent carries the calling package and activity under both androidx and support-library
 * extra keys, then passes through sanitizeIntent and the chooser.
 */
package app.ui.deviceinfo

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import de.dalsavel.shared.ui.deviceinfo.DeviceInfoView
import de.dalsavel.swms.R

class DeviceInfoShareListener(
  private val deviceInfoView: DeviceInfoView
) : View.OnClickListener {
  override fun onClick(view: View) {
    val text = StringBuilder().apply {
      append(deviceInfoView.binding.device.text)
      append('\n')
      append(deviceInfoView.binding.os.text)
      append('\n')
      append(deviceInfoView.binding.app.text)
      append('\n')
    }.toString()

    // Walk up the context wrappers to find the hosting activity
    var context = deviceInfoView.context
    var activity: Activity? = null
    while (context is ContextWrapper) {
      if (context is Activity) {
        activity = context
        break
      }
      context = context.baseContext
    }

    if (activity != null) {
      val componentName = activity.componentName
      val intent = Intent()
        .setAction(Intent.ACTION_SEND)
        .putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.packageName)
        .putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.packageName)
        .putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
        .putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
      intent.type = "text/plain"
      intent.putExtra(Intent.EXTRA_TEXT, text as CharSequence)
      val title = activity.getText(R.string.device_info_chooser_title)
      activity.startActivity(Intent.createChooser(sanitizeIntent(intent), title))
    }
  }

  /**
   * Turns a multiple-item send into a single send without streams; any other intent, or null,
   * comes back unchanged.
   */
  private fun sanitizeIntent(
    intent: Intent?
  ): Intent? {
    if (Intent.ACTION_SEND_MULTIPLE == intent?.action) {
      intent.action = Intent.ACTION_SEND
      intent.removeExtra(Intent.EXTRA_STREAM)
    }

    return intent
  }
}
