/*
 * On each click, passes the string given at construction to the callback.
 */
package app.alarmconfig.detail.adapter

import android.view.View

class TextClickListener(
    private val callback: (String) -> Unit,
    private val text: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        callback.invoke(text)
    }
}
