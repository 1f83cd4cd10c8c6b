/*
 * Provides a time-span picker with two mutually exclusive layouts. The display layout shows the
 * current span text and a loading indicator. The selection layout holds start and end date tiles
 * plus cancel and apply buttons. Clicks on the display layout, cancel, apply and both tiles each
 * go to a TimeSpanClickListener built with a distinct index and this view. The host supplies
 * behaviour through the three Action properties and reads the chosen dates through
 * selectedStartDateTime and selectedEndDateTime.
 */
package de.dalsavel.components.sensors.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import de.dalsavel.databinding.ViewTimeSpanSelectionBinding
import de.dalsavel.swms.R

/**
 * A callback with no arguments; the listener properties are nullable, so a host may leave any of
 * them unset.
 */
typealias Action = () -> Unit

class TimeSpanSelectionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: ViewTimeSpanSelectionBinding

    // Listeners
    var onStartDateTimeSelected: Action? = null
    var onEndDateTimeSelected: Action? = null
    var onApplyButtonClicked: Action? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_time_span_selection, this, false)
        addView(view)

        binding = ViewTimeSpanSelectionBinding.bind(view)
        // The integers 0 to 4 tell the shared listener class which child was clicked.
        binding.timeSpanSelectionDisplayLayout.setOnClickListener(TimeSpanClickListener(0, this))
        binding.TimeSelectionSelectionCancel.setOnClickListener(TimeSpanClickListener(1, this))
        // Apply switches back to the display layout before it runs its callback.
        binding.TimeSelectionSelectionApply.setOnClickListener(TimeSpanClickListener(2, this))
        binding.TimeSelectionSelectionStartDate.setOnClickListener(TimeSpanClickListener(3, this))
        binding.TimeSelectionSelectionEndDate.setOnClickListener(TimeSpanClickListener(4, this))
    }

    var displayedDateTime: String
        get() = binding.timeSpanSelectionDisplayedTime.text.toString()
        set(dateTime) {
            binding.timeSpanSelectionDisplayedTime.text = dateTime
        }

    /**
     * The two layouts always get opposite visibilities, and GONE rather than INVISIBLE means the
     * hidden one takes no space.
     */
    fun setSelectionLayoutVisible(isSelectionLayoutVisible: Boolean) {
        if (isSelectionLayoutVisible) {
            binding.timeSpanSelectionDisplayLayout.visibility = View.GONE
            binding.timeSpanSelectionSelectionLayout.visibility = View.VISIBLE
        } else {
            binding.timeSpanSelectionDisplayLayout.visibility = View.VISIBLE
            binding.timeSpanSelectionSelectionLayout.visibility = View.GONE
        }
    }

    /** Shows the loading indicator beside the displayed time span while a fetch runs. */
    fun setLoading(isLoading: Boolean) {
        // GONE hides the indicator and also removes its space.
        binding.timeSpanSelectionLoadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    var selectedStartDateTime: String
        get() = binding.TimeSelectionSelectionStartDate.dateTime.toString()
        set(dateTime) {
            // The assignment goes through the tile's setter, so its date-time text updates at
            // once.
            binding.TimeSelectionSelectionStartDate.dateTime = dateTime
        }

    var selectedEndDateTime: String
        get() = binding.TimeSelectionSelectionEndDate.dateTime.toString()
        set(dateTime) {
            // As with the start tile, this updates the end tile's visible text immediately.
            binding.TimeSelectionSelectionEndDate.dateTime = dateTime
        }
}
