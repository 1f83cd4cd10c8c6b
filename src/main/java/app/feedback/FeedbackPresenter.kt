/*
 * Shows user feedback either as a snackbar tied to anchorView or as a Material alert dialog built
 * on the dialog_user_feedback layout. Callers set anchorView before any snackbar call; the
 * resource variant resolves its text through the anchor's context and hands off to showSnackbar.
 * The dialog path wraps the positive, negative and neutral actions in listener objects, binds the
 * title and message into the inflated view, and shows the dialog. When a required view is missing,
 * it throws before showing anything.
 */
package app.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import app.feedback.actions.NegativeActionListener
import app.feedback.actions.NeutralActionListener
import app.feedback.actions.PositiveActionListener
import de.dalsavel.databinding.DialogUserFeedbackBinding
import de.dalsavel.swms.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class FeedbackPresenter {

    /**
     * Also passed to setAnchorView, so the snackbar appears above this view rather than at the
     * bottom of its parent.
     */
    var anchorView: View? = null

    /**
     * Does nothing while anchorView is null.
     */
    fun showSnackbarResource(
        messageResId: Int,
        duration: Int = Snackbar.LENGTH_SHORT,
        actionTextResId: Int? = null,
        action: (() -> Unit)? = null
    ) {
        anchorView?.context?.let { context ->
            val message = context.getString(messageResId)
            showSnackbar(message, duration, actionTextResId, action)
        }
    }

    fun showSnackbar(
        message: String,
        duration: Int = Snackbar.LENGTH_SHORT,
        actionTextResId: Int? = null,
        action: (() -> Unit)? = null
    ) {
        // showSnackbar likewise returns silently while anchorView is null.
        anchorView?.let { anchor ->
            // Snackbar.make walks up from the anchor to a CoordinatorLayout or the content frame.
            val snackBar = Snackbar.make(anchor, message, duration).setAnchorView(anchor)
            // actionTextResId is the text of the action and action what it runs.
            if (actionTextResId != null && action != null) snackBar.setAction(actionTextResId) { action() }
            snackBar.show()
        }
    }

    fun showFeedbackDialog(
        context: Context,
        message: String?,
        cancelable: Boolean = true,
        title: String? = null,
        bundle: Int? = null,
        positiveText: String? = null,
        positiveAction: (() -> Unit)? = null,
        negativeText: String? = null,
        negativeAction: (() -> Unit)? = null,
        path: String? = null,
        elementKey: (() -> Unit)? = null
    ) {
        val builder = MaterialAlertDialogBuilder(context)
        builder.setCancelable(cancelable)

        // Null texts become empty strings before they reach the builder or the views.
        val text = positiveText ?: ""
        val descriptionText = message ?: ""
        val titleText = title ?: ""

        // The listener is always installed; the action runs only if one was given.
        builder.setPositiveButton(text, PositiveActionListener { positiveAction?.invoke() })

        builder.setNegativeButton(negativeText ?: "", NegativeActionListener { negativeAction?.invoke() })

        // The neutral button gets empty text and a listener that does nothing.
        builder.setNeutralButton("", NeutralActionListener { })

        // Inflated without a parent, so the root's XML layout params are ignored; the builder
        // hosts the view through setView.
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_user_feedback, null, false)
        // missingId always holds the ID about to be looked up, so on failure it names the first
        // absent view; if description exists but icon does not, it holds R.id.icon.
        var missingId = R.id.description
        val descriptionView = view.findViewById<TextView>(R.id.description)
        if (descriptionView != null) {
            missingId = R.id.icon
            val iconView = view.findViewById<ImageView>(R.id.icon)
            if (iconView != null) {
                missingId = R.id.title
                val titleView = view.findViewById<TextView>(R.id.title)
                if (titleView != null) {
                    // The binding is built by hand from the found views; the cast throws if the
                    // layout root is not a ConstraintLayout.
                    val dialogBinding = DialogUserFeedbackBinding(view as ConstraintLayout, titleView, iconView, descriptionView)
                    builder.setView(dialogBinding.root)
                    // The icon is always hidden; the title and the message are set.
                    dialogBinding.icon.visibility = View.GONE
                    dialogBinding.title.text = titleText
                    dialogBinding.message.text = descriptionText
                    builder.show()
                    // Returning here skips the missing-view error below.
                    return
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // ID.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
