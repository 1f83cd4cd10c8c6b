/*
 * Toolbar frame that inflates its layout and hides both action icons at start. It shows the logo
 * only outside landscape, reading the orientation once here. showActionButton reveals the primary
 * icon with a drawable, a description and a click listener that wraps the given lambda. The page
 * title takes either a string resource or a plain string.
 */
package de.dalsavel.shared.ui.toolbar

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import de.dalsavel.databinding.ViewToolbarMainBinding
import de.dalsavel.swms.R

class MainToolBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: ViewToolbarMainBinding

    init {
        // With no parent, the root's layout attributes are dropped, and addView applies
        // FrameLayout's default params.
        val view = LayoutInflater.from(context).inflate(R.layout.view_toolbar_main, null, false)

        binding = ViewToolbarMainBinding.bind(view)

        addView(binding.root)

        binding.optionalActionIcon.isVisible = false
        binding.actionIcon.isVisible = false

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.logoLayout.isVisible = false
        } else {
            binding.logoLayout.isVisible = true
        }
    }

    fun showActionButton(
        @StringRes contentDescription: Int,
        @DrawableRes iconDrawable: Int,
        onPrimaryActionClicked: (() -> Unit)?
    ) {
        binding.actionIcon.isVisible = true

        binding.actionIcon.setImageDrawable(context.getDrawable(iconDrawable))
        binding.actionIcon.contentDescription = context.getString(contentDescription)
        // Each call replaces the listener, and a null action turns clicks into no-ops.
        binding.actionIcon.setOnClickListener(MainActionClickListener(onPrimaryActionClicked))
    }

    fun setPageTitle(@StringRes title: Int) {
        binding.pageTitleView.setText(title)
    }

    fun setPageTitle(title: String) {
        binding.pageTitleView.text = title
    }

    private class MainActionClickListener(private val action: (() -> Unit)?) : View.OnClickListener {
        override fun onClick(view: View) {
            action?.invoke()
        }
    }
}
