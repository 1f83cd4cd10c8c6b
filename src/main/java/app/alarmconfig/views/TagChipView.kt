/*
 * A small chip view that inflates its own layout, adds it as a child, and lets callers set its
 * title and background tint.
 */
package app.alarmconfig.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import de.dalsavel.databinding.ViewAlarmConfigTagChipBinding
import de.dalsavel.swms.R

class TagChipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): ConstraintLayout(context, attrs, defStyle)
{
    /**
     * The layout is inflated with attachToRoot false and then added in init, so its root is added
     * exactly once.
     */
    val binding: ViewAlarmConfigTagChipBinding = ViewAlarmConfigTagChipBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_alarm_config_tag_chip, this, false))

    init
    {
        addView(binding.root)
    }

    fun setChipBackgroundColor(@ColorRes color: Int)
    {
        // This expects a color resource id, not a color value. The title is set to white whatever
        // the tint is.
        binding.flagChipLayout.backgroundTintList = ContextCompat.getColorStateList(context, color)
        binding.flagChipTitle.setTextColor(Color.WHITE)
    }

    fun setTitle(title: String)
    {
        binding.flagChipTitle.text = title
    }
}
