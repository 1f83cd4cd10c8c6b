/*
 * Thin wrappers over android.util.Log: a free function for single debug lines, and a Logger bound
 * to one tag.
 */
package de.dalsavel.shared.util

import android.util.Log

fun logDebug(tag: String, message: String) {
    Log.d(tag, message)
}

/**
 * The log of a screen or component, written under its tag; messages are given as text or built
 * lazily by a lambda.
 */
class Logger(private val tag: String) {
    fun debug(message: String) = Log.d(tag, message)
    /**
     * The lambda forms call the lambda every time, without asking whether the level is loggable.
     */
    fun debug(message: () -> String) = Log.d(tag, message())
    fun info(message: () -> String) = Log.i(tag, message())
    fun warn(message: () -> String) = Log.w(tag, message())
    fun error(message: String) = Log.e(tag, message)
    fun error(message: () -> String) = Log.e(tag, message())
}
