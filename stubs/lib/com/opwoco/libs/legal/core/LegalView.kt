// Stand-in for the opwoco legal library's LegalView (com.opwoco.libs.legal.core), written from its
// callers (LegalFragment, FragmentLegalBinding): a scrolling text view that shows a legal document
// (HTML or plain text) and holds the listener that LegalDocumentLoader reports to.
package com.opwoco.libs.legal.core

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.ScrollView
import android.widget.TextView

class LegalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    interface Listener {
        fun onDocumentLoadAttempt()
        fun onDocumentLoadSuccess()
        fun onDocumentLoadError()
    }

    var listener: Listener? = null

    private val textView = TextView(context).also { addView(it) }

    internal fun showDocument(body: String, html: Boolean) {
        textView.text = if (html) Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY) else body
        scrollTo(0, 0)
    }
}
