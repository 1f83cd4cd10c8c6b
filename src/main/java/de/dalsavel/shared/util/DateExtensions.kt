/*
 * Date helpers that use the device's default time zone and locale: formatting by pattern, and day
 * comparisons that cut both dates down to local midnight.
 */
package de.dalsavel.shared.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The date in the device's time zone, written with [pattern], e.g. "dd.MM.yyyy". */
fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

/** Midnight of the date's day in the device's time zone. */
fun Date.startOfDay(): Date = Calendar.getInstance().apply {
    time = this@startOfDay
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

/**
 * Two times on the same calendar day compare equal once both are cut to midnight.
 */
fun Date.isToday(): Boolean = startOfDay() == Date().startOfDay()

fun Date.isYesterday(): Boolean =
    startOfDay() == Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time.startOfDay()
