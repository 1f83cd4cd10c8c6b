package app.main

import android.os.Bundle

import x.b.c.j_2

/**
 * Each override only delegates to super, so behaviour matches the parent class.
 */
abstract class BaseActivity : j_2() {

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
