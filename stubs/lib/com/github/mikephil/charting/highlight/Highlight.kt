// Stand-in for MPAndroidChart's Highlight: the entry position a tap selected in a chart.
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
