// Stand-in for MPAndroidChart's utils MPPointF (a float point) and EntryXComparator (orders
// entries by ascending x).
package com.github.mikephil.charting.utils

import com.github.mikephil.charting.data.Entry

class MPPointF(@JvmField var x: Float, @JvmField var y: Float)

class EntryXComparator : Comparator<Entry> {
    override fun compare(a: Entry, b: Entry) = a.x.compareTo(b.x)
}
