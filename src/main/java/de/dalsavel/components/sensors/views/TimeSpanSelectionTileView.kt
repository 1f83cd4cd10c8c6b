/*
 * Builds a tile view that shows a prefix label beside a date-time text. It inflates its own layout
 * as a single child and binds to it. It then reads optional prefix and dateTime values from XML
 * attributes. Each property setter stores the value and writes it to its text view, and shows null
 * as empty text.
 */
package de.dalsavel.components.sensors.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import de.dalsavel.databinding.ViewTimeSpanSelectionTileBinding
import de.dalsavel.swms.R

class TimeSpanSelectionTileView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    /**
     * The null initializers of prefix and dateTime are stored straight into their fields without
     * calling the setters, so nothing touches binding before init assigns it.
     */
    private val binding: ViewTimeSpanSelectionTileBinding

    var prefix: String? = null
        set(value) {
            field = value
            binding.timeSpanSelectionTilePrefix.text = field ?: ""
        }

    var dateTime: String? = null
        set(value) {
            field = value
            binding.timeSpanSelectionTileDateTimeText.text = field ?: ""
        }

    init {
        // Inflating with attachToRoot false and then calling addView makes the layout's root the
        // single child of this ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_time_span_selection_tile, this, false)
        addView(view)
        binding = ViewTimeSpanSelectionTileBinding.bind(view)

        setupView(attributeSet)
    }

    private fun setupView(attributeSet: AttributeSet?) {
        // A view created in code without attributes keeps null values and leaves the texts as the
        // layout defines them.
        if (attributeSet == null) return

        context.obtainStyledAttributes(attributeSet, R.styleable.TimeSpanSelectionTileView).apply {
            try {
                prefix = getString(R.styleable.TimeSpanSelectionTileView_prefix)
                dateTime = getString(R.styleable.TimeSpanSelectionTileView_dateTime)
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                recycle()
            }
        }
    }
}
