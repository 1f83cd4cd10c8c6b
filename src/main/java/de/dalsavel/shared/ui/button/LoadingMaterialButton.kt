/*
 * Material button that swaps its label and icon for an animated spinner while loading. Switching
 * loading on stores the text, icon and icon padding, pins the minimum width to the current width,
 * then shows and starts the animation and disables the button. Switching it off restores the
 * stored values, stops the animation, re-enables the button and clears the width pin. The spinner
 * comes from animatedVectorDrawableRes, and init registers a LoadingButtonCallback on the drawable
 * it creates.
 */
package de.dalsavel.shared.ui.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import androidx.annotation.DrawableRes
import app.ui.loading.LoadingButtonCallback
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.material.button.MaterialButton
import de.dalsavel.swms.R

class LoadingMaterialButton(context: Context, attrs: AttributeSet?) :
    MaterialButton(ContextThemeWrapper(context, R.style.Widget_MaterialComponents_Button), attrs, 0) {

    private var savedText: CharSequence? = null
    private var savedIcon: Drawable? = null
    internal var animatedDrawable: AnimatedVectorDrawableCompat? = null
    private var savedIconPadding: Int? = null
    @DrawableRes
    var animatedVectorDrawableRes = R.drawable.ic_loading_animation
        set(value) {
            field = value
            // Replaces the spinner used by later loading switches; it does not restart one that is
            // already showing.
            animatedDrawable = AnimatedVectorDrawableCompat.create(context, field)
        }

    var loading = false
        set(loading) {
            // A second switch-on would save the spinner in place of the label and icon.
            if (loading && field) return
            field = loading
            if (loading) {
                iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
                gravity = Gravity.CENTER
                // Width is captured before the text is cleared, so the button keeps its size
                // instead of shrinking to the bare spinner.
                minWidth = width
                minimumWidth = width
                savedIcon = icon
                icon = animatedDrawable
                savedIconPadding = iconPadding
                iconPadding = 0
                savedText = text
                text = null
                animatedDrawable?.start()
                isEnabled = false
            } else {
                icon = savedIcon
                // If loading was never switched on, no padding was saved and padding falls back to
                // 0.
                iconPadding = savedIconPadding ?: 0
                // With no saved text, for example when loading is switched off before it was ever
                // on, the current text is left unchanged.
                savedText?.let {
                    text = it
                }
                animatedDrawable?.stop()
                isEnabled = true
                // Clearing the pin lets the button size to its content again.
                minWidth = 0
                minimumWidth = 0
            }
        }

    init {
        minWidth = 0
        minimumWidth = 0

        animatedDrawable = AnimatedVectorDrawableCompat.create(context, animatedVectorDrawableRes)

        animatedDrawable?.let {
            val callback = LoadingButtonCallback(this)
            it.registerAnimationCallback(callback)
        }
    }
}
