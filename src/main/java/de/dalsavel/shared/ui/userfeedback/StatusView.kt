/*
 * Shows a loading or error panel over its own area, and hides itself entirely on success, all
 * driven by assigning the status property. The setter first sets the visibility of the whole root
 * and of the loading and error sub-views from the status type. Only after that does it fill in
 * text, and only for states other than success. An error status that carries a callback gets its
 * button clicks routed through ErrorActionListener.
 */
package de.dalsavel.shared.ui.userfeedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import de.dalsavel.databinding.ViewStatusBinding
import de.dalsavel.swms.R

class StatusView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding: ViewStatusBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so bind receives
        // the inflated root rather than this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_status, this, false)
        addView(view)
        binding = ViewStatusBinding.bind(view)
        // Starts hidden to match the default Success status, because the property initializer does
        // not run the setter.
        binding.root.visibility = View.GONE
    }

    sealed class Status {
        data class Success(val message: String? = null) : Status()
        data class Loading(val message: String? = null) : Status()
        data class Error(
            val title: String? = null,
            val message: String? = null,
            val actionTitle: String? = null,
            val actionCallback: (() -> Unit)? = null
        ) : Status()
    }

    var status: Status = Status.Success()
        set(value) {
            field = value

            val isSuccess = value is Status.Success
            binding.root.visibility = if (isSuccess.not()) View.VISIBLE else View.GONE

            val isLoading = value is Status.Loading
            binding.viewLoading.visibility = if (isLoading) View.VISIBLE else View.GONE

            val isError = value is Status.Error
            binding.viewError.visibility = if (isError) View.VISIBLE else View.GONE

            // Success only hides the panel, so its message is never shown.
            if (isSuccess) return

            when (value) {
                is Status.Loading -> {
                    binding.loadingMessage.text = value.message
                }
                is Status.Error -> {
                    binding.errorTitle.text = value.title
                    binding.errorMessage.text = value.message

                    if (value.actionTitle != null) {
                        binding.actionButton.visibility = View.VISIBLE
                        binding.actionButton.text = value.actionTitle
                    } else {
                        binding.actionButton.visibility = View.GONE
                    }

                    // Clears any listener left by an earlier error, so an error without a callback
                    // leaves the button inert.
                    binding.actionButton.setOnClickListener(null)
                    if (value.actionCallback != null) {
                        binding.actionButton.setOnClickListener(ErrorActionListener(value))
                    }
                }
                else -> {
                }
            }
        }
}
