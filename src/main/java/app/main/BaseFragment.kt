package app.main

import android.os.Bundle

import x.o.b.m

abstract class BaseFragment : m() {

    override fun J(savedInstanceState: Bundle?) {
        super.J(savedInstanceState)
    }

    override fun N() {
        this.J = true
    }

    /**
     * Sets J like the other overrides, then calls releaseViews, which does nothing unless a
     * subclass overrides it.
     */
    override fun O() {
        this.J = true
        releaseViews()
    }

    override fun P() {
        this.J = true
    }

    override fun V() {
        this.J = true
    }

    override fun Z() {
        this.J = true
    }

    override fun b0() {
        this.J = true
    }

    override fun c0() {
        this.J = true
    }

    open fun releaseViews() {}

}
