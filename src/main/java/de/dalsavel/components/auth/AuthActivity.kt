/*
 * Hosts the authentication screens, applying the app theme and inflating the auth layout when
 * created.
 */
package de.dalsavel.components.auth

import android.os.Bundle

import app.main.BaseActivity

import de.dalsavel.swms.R

class AuthActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is in place before the layout is inflated.
        setTheme(R.style.CityLinkTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
    }
}
