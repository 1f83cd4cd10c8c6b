/*
 * Feeds generated QR images to the camera through the system property camera.image. It checks that
 * the scan dialog, opened from the pairing form, writes the decoded EUI into that form. cameraSees
 * sets the property before scanFromPairing starts scanning, and cameraOff clears it after each
 * test. scanFromPairing grants the camera permission, opens pairing, records destinations and taps
 * the EUI field's end icon. runUntil passes 20_000 and a 50 ms clock step to waitFor, so decoding
 * and the found-code animation get time to finish.
 */
package pairscan

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import de.dalsavel.components.scan.ScanDialogFragment
import de.dalsavel.components.sensors.pair.SensorPairFragment
import de.dalsavel.core.MainActivity
import de.dalsavel.swms.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import support.AppTest
import support.idle
import java.io.File

/**
 * J20: a QR code before the camera stand-in ends as its EUI in the pairing form. Legacy graphics
 * keep the pixels the decoder reads, with no native runtime (there is none for Linux on Arm).
 */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class ScanTest : AppTest() {

    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun cameraOff() {
        System.clearProperty("camera.image")
    }

    /** A PNG of QR codes side by side, the picture the camera delivers. */
    private fun cameraSees(vararg texts: String) {
        val size = 240
        // Each text becomes a square BitMatrix of size by size. The codes sit left to right, so
        // the picture is size times the count wide and size high.
        val codes = texts.map { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size, size) }
        val width = size * codes.size
        // The pixel at index i lies at x = i % width and y = i / width, inside code x / size at
        // column i % size. For example, with two codes at 240 (width 480), i = 5100 gives y 10,
        // code 1, column 60. A set bit becomes black.
        val pixels = IntArray(width * size) { i ->
            if (codes[i % width / size].get(i % size, i / width)) Color.BLACK else Color.WHITE
        }
        val file = File(folder.root, "camera.png")
        // PNG compression is lossless. The file sits in the rule's temporary folder, which JUnit
        // deletes after the test.
        file.outputStream().use { Bitmap.createBitmap(pixels, width, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("camera.image", file.path)
    }

    /** Opens the pairing form and taps the scan icon of its EUI field. */
    private fun scanFromPairing(): Pair<MainActivity, SensorPairFragment> {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val main = signedInMain()
        val pair = openPairing(main)
        val shown = mutableListOf<Int>()
        // Destinations are recorded from this point on, so the assertion sees the scan dialog even
        // if it has already closed.
        main.navController().addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        pair.binding.inputDeviceEui.findViewById<View>(R.id.text_input_end_icon).performClick()
        idle()
        // a quick camera may already have found a single code and closed the dialog again
        assertTrue(R.id.scanDialogFragment in shown)
        return main to pair
    }

    /** Frames, decoding and the found-code animation take time: let the clock run until [condition]. */
    private fun runUntil(condition: () -> Boolean) = waitFor(20_000, clockStepMs = 50, condition = condition)

    @Test
    fun `a QR image of an EUI fed to the camera ends as that EUI in the pairing form`() {
        cameraSees(OTHER_UNPAIRED_EUI)
        val (main, pair) = scanFromPairing()
        // The wait ends at any text. The text must then be exactly the encoded EUI, and navigation
        // must be back on the pairing form.
        runUntil { pair.binding.inputDeviceEuiAutocomplete.text.isNotEmpty() }
        assertEquals(OTHER_UNPAIRED_EUI, pair.binding.inputDeviceEuiAutocomplete.text.toString())
        assertEquals(R.id.sensorPairFragment, main.navController().currentDestination?.id)
    }

    @Test
    fun `several codes are listed and the one picked goes into the form`() {
        cameraSees(UNPAIRED_EUI, OTHER_UNPAIRED_EUI)
        val (main, pair) = scanFromPairing()
        val scan = pair.parentFragmentManager.fragments.filterIsInstance<ScanDialogFragment>().single()
        val list = scan.requireView().findViewById<RecyclerView>(R.id.resultList)
        // Two codes must give two rows, and row 1 must be bound before its title can be read or
        // clicked.
        runUntil { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        val picked = row.findViewById<android.widget.TextView>(R.id.title).text.toString()
        // Both rows must be barcode results whose raw values are the two EUIs, in any order. The
        // row that is clicked is the one whose title was read.
        assertEquals(setOf(UNPAIRED_EUI, OTHER_UNPAIRED_EUI), (0..1).map { (scan.resultAdapter!!.currentList[it] as scan.barcode.ScanResult.BarcodeResult).barcode.rawValue }.toSet())
        row.performClick()
        idle()
        assertEquals(picked, pair.binding.inputDeviceEuiAutocomplete.text.toString())
        assertEquals(R.id.sensorPairFragment, main.navController().currentDestination?.id)
    }
}
