/*
 * Shows one notification from its navigation arguments: the sensor name becomes the toolbar title,
 * the body goes into its own text view, and the date string is parsed into a Date by the injected
 * JsonParsingService. A parsed date is shown as a day label plus the time, combined through a
 * string resource. The day label is the "today" or "yesterday" resource when it applies, otherwise
 * the date in day.month.year form.
 */
package de.dalsavel.components.sensors.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.main.BaseFragment
import app.sensor.notifications.NotificationDetailFragmentArgs
import app.json.JsonParsingService
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.shared.util.format
import de.dalsavel.shared.util.isToday
import de.dalsavel.shared.util.isYesterday
import de.dalsavel.databinding.FragmentNotificationDetailBinding
import de.dalsavel.swms.R
import org.koin.android.ext.android.inject
import java.util.Date

class NotificationDetailFragment : BaseFragment() {

    private var binding: FragmentNotificationDetailBinding by autoCleared()
    private val args: NotificationDetailFragmentArgs by navArgs()
    private val jsonParsingService: JsonParsingService by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.notificationDetailToolbar.setPageTitle(args.sensorName)

        // parse yields null for a string it cannot read; the date view then keeps its
        // inflated content.
        val date = jsonParsingService.fromJson(args.dateString, Date::class.java)
        if (date != null) {
            val time = date.format("HH:mm:ss")
            // Element order matters to the format resource: day label first, time second; for a
            // notification at 14:05:09 yesterday this gives the yesterday string and "14:05:09".
            val dateParts = arrayOf(
                when {
                    // isToday is checked before isYesterday, and any older or future date falls
                    // through to the zero-padded numeric form.
                    date.isToday() -> getString(R.string.date_today)
                    date.isYesterday() -> getString(R.string.date_yesterday)
                    else -> date.format("dd.MM.yyyy")
                }, time
            )
            // The spread operator passes the two array elements as separate format arguments.
            binding.notificationDetailDateValue.text =
                resources.getString(R.string.notification_combined_date, *dateParts)
        }
        // The body is set whether or not the date could be parsed.
        binding.notificationDetailNotificationValue.text = args.body
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseViews() {

    }
}
