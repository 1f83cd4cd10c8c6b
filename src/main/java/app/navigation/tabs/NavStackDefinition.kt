/*
 * Describes one tab stack: its id, its graph, and an optional start destination with its
 * arguments.
 */
package app.navigation.tabs

import android.os.Bundle

data class NavStackDefinition(
    val id: Int,
    val navGraphId: Int,
    val startDestinationId: Int? = null,
    val startDestinationArgs: Bundle? = null
)
