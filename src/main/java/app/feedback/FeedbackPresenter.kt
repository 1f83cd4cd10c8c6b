package app.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import app.feedback.actions.NegativeActionListener
import app.feedback.actions.NeutralActionListener
import app.feedback.actions.PositiveActionListener
import de.dalsavel.databinding.DialogUserFeedbackBinding
import de.dalsavel.swms.R
import z.c.a.d.p.b
import z.c.a.d.z.o

class FeedbackPresenter {

    var anchorView: View? = null

    /**
     * Does nothing while anchorView is null; -1 matches Snackbar.LENGTH_SHORT.
     */
    fun showSnackbarResource(
        messageResId: Int,
        longTime: Int = -1,
        callback: Int? = null,
        func: (() -> Unit)? = null
    ) {
        anchorView?.context?.let { context ->
            val message = context.getString(messageResId)
            showSnackbar(message, longTime, callback, func)
        }
    }

    fun showSnackbar(
        message: String,
        longTime: Int = -1,
        callback: Int? = null,
        func: (() -> Unit)? = null
    ) {
        anchorView?.let { anchor ->
            // Walk up to a CoordinatorLayout or the content frame, else keep the outermost FrameLayout
            var current: View? = anchor
            var viewGroup: ViewGroup? = null
            while (current != null) {
                if (current is CoordinatorLayout) {
                    viewGroup = current
                    break
                }
                // The content frame stops the walk; any other FrameLayout is remembered but the
                // walk goes on, so the outermost one wins.
                if (current is FrameLayout) {
                    if (current.id == android.R.id.content) {
                        viewGroup = current
                        break
                    }
                    viewGroup = current
                }
                val parent = current.parent
                current = if (parent is View) parent else null
            }
            // Thrown when no ancestor of the anchor is a CoordinatorLayout or FrameLayout.
            if (viewGroup == null) {
                throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            }

            val inflater = LayoutInflater.from(viewGroup.context)
            val attributes = viewGroup.context.obtainStyledAttributes(Snackbar.u)
            val firstStyleId = attributes.getResourceId(0, -1)
            val secondStyleId = attributes.getResourceId(1, -1)
            // A TypedArray must be recycled once both ids are read.
            attributes.recycle()
            // The mtrl layout is used only when both styled attributes resolve.
            val layoutResId = if (firstStyleId != -1 && secondStyleId != -1) {
                R.layout.mtrl_layout_snackbar_include
            } else {
                R.layout.design_layout_snackbar_include
            }
            // The parent is given for layout params only; the Snackbar attaches the view itself.
            val snackbarContentLayout = inflater.inflate(
                layoutResId, viewGroup, false
            ) as SnackbarContentLayout

            val snackBar = Snackbar(viewGroup, snackbarContentLayout, snackbarContentLayout)
            (snackBar.c.getChildAt(0) as SnackbarContentLayout).messageView.text = message
            snackBar.e = longTime
            snackBar.f = anchor

            // Hand the snackbar to the snackbar manager for display
            val manager = o.b()
            val duration = snackBar.i()
            val managerCallback = snackBar.o_2
            // Every read and write of the manager's records happens while holding manager.a.
            synchronized(manager.a) {
                if (manager.c(managerCallback)) {
                    val currentRecord = manager.c
                    currentRecord.b = duration
                    manager.b.removeCallbacksAndMessages(currentRecord)
                    manager.g(manager.c)
                    return
                }
                if (manager.d(managerCallback)) {
                    manager.d.b = duration
                } else {
                    manager.d = o.c(duration, managerCallback)
                }
                val currentRecord = manager.c
                if (currentRecord != null && manager.a(currentRecord, 4)) {
                    return
                }
                manager.c = null
                manager.h()
            }
        }
    }

    fun showFeedbackDialog(
        context: Context,
        input: String?,
        predicate: Boolean = true,
        checkbox: String? = null,
        bundle: Int? = null,
        entry: String? = null,
        entries: (() -> Unit)? = null,
        box: String? = null,
        keys: (() -> Unit)? = null,
        path: String? = null,
        elementKey: (() -> Unit)? = null
    ) {
        val builder = b(context)
        builder.a_5.l = predicate

        // Null texts become empty strings, so no field is ever set to null.
        val text = entry ?: ""
        val descriptionText = input ?: ""
        val titleText = checkbox ?: ""

        builder.a_5.f = text
        builder.a_5.g = PositiveActionListener { entries?.invoke() }

        builder.a_5.h = box ?: ""
        builder.a_5.i = NegativeActionListener { keys?.invoke() }

        // The neutral entry gets empty text and a listener that does nothing.
        builder.a_5.j = ""
        builder.a_5.k = NeutralActionListener { }

        // With a null root, the layout_ attributes on the XML root are ignored.
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_user_feedback, null, false)
        // Tracks which lookup failed, so the exception can name the missing view.
        var missingId = R.id.description
        val descriptionView = view.findViewById<TextView>(R.id.description)
        if (descriptionView != null) {
            missingId = R.id.icon
            val iconView = view.findViewById<ImageView>(R.id.icon)
            if (iconView != null) {
                missingId = R.id.title
                val titleView = view.findViewById<TextView>(R.id.title)
                if (titleView != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    val dialogBinding = DialogUserFeedbackBinding(view as ConstraintLayout, descriptionView, iconView, titleView)
                    builder.a_5.q = dialogBinding.root
                    // The icon is always hidden; checkbox becomes the title and input the
                    // description.
                    dialogBinding.icon.visibility = View.GONE
                    dialogBinding.title.text = titleText
                    dialogBinding.description.text = descriptionText
                    builder.d()
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when the description, icon or title view is absent from the layout.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
