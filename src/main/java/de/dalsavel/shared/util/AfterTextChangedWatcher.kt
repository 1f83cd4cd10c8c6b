/*
 * A text watcher that ignores the two earlier callbacks, so [action] runs once per edit.
 */
package de.dalsavel.shared.util

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that runs [action] after every edit of its field.
 */
open class AfterTextChangedWatcher(private val action: () -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    /**
     * The watcher only hands on the Editable after it already holds the new text, and never passes
     * it to the action.
     */
    override fun afterTextChanged(s: Editable?) = action()
}
