/*
 * Toolbar frame with a page title and a secondary button that starts hidden. showSecondaryButton
 * reveals it with a description and a click action. setIsEnabled keeps its enabled state and text
 * color in step: primary color when enabled, divider color when not. Titles come from a string
 * resource or a plain string.
 */
package de.dalsavel.shared.ui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import de.dalsavel.databinding.ViewSecondaryToolbarBinding
import de.dalsavel.swms.R

class SecondaryToolbar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: ViewSecondaryToolbarBinding

    init {
        // With no parent, the root's layout attributes are dropped, and addView applies
        // FrameLayout's default params.
        val view = LayoutInflater.from(context).inflate(R.layout.view_secondary_toolbar, null, false)

        binding = ViewSecondaryToolbarBinding.bind(view)

        addView(binding.root)

        binding.secondaryButton.isVisible = false
    }

    fun showSecondaryButton(
        @StringRes contentDescription: Int,
        onSecondaryActionClicked: (() -> Unit)?
    ) {
        binding.secondaryButton.isVisible = true

        binding.secondaryButton.contentDescription = context.getString(contentDescription)
        // Each call replaces the listener, and a null action leaves clicks doing nothing.
        binding.secondaryButton.setOnClickListener(SecondaryActionClickListener(onSecondaryActionClicked))
    }

    /**
     * This also works while the button is hidden, and the state and color carry over once
     * showSecondaryButton reveals it.
     */
    fun setIsEnabled(enabled: Boolean) {
        if (enabled) {
            binding.secondaryButton.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            binding.secondaryButton.isEnabled = true
        } else {
            binding.secondaryButton.setTextColor(ContextCompat.getColor(context, R.color.divider))
            binding.secondaryButton.isEnabled = false
        }
    }

    fun setPageTitle(@StringRes title: Int) {
        binding.pageTitleView.setText(title)
    }

    fun setPageTitle(title: String) {
        binding.pageTitleView.text = title
    }

    private class SecondaryActionClickListener(private val action: (() -> Unit)?) : View.OnClickListener {
        override fun onClick(view: View) {
            action?.invoke()
        }
    }
}
