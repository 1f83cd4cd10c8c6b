/*
 * Base class for activities that supplies a per-class log tag and a lazily built Logger; its
 * lifecycle overrides only pass through to super.
 */
package app.main

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import de.dalsavel.shared.util.Logger

abstract class BaseActivity : AppCompatActivity() {

    open val logTag: String = "city.${javaClass.simpleName}"
    /**
     * Created on first use after construction, so a subclass override of logTag is the tag the
     * Logger gets.
     */
    val log by lazy { Logger(logTag) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

}
