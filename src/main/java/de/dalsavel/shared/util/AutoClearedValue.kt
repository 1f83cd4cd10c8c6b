/*
 * Holds a fragment-scoped value through property delegation and clears it each time the fragment's
 * view lifecycle ends. When the fragment is created it starts observing
 * viewLifecycleOwnerLiveData, and each new view owner gets an observer whose onDestroy nulls the
 * value. The fragment must therefore set the value again after every view creation and read it
 * only while that view lives.
 */
package de.dalsavel.shared.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a value (a view binding) for as long as the fragment's view lives and drops it when the
 * view is destroyed, so a fragment on the back stack holds no views.
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // The fragment is the observing owner, so every later view, for example after
                // returning from the back stack, gets its own clearing observer; a null owner is
                // skipped.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            value = null
                        }
                    })
                }
            }
        })
    }

    /**
     * A read before the first set, or after the view's onDestroy, throws instead of returning an
     * old binding.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read outside the fragment's view lifetime")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}

fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
