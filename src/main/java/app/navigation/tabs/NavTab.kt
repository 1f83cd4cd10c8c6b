/*
 * TabNavigator stores and restores tabs by ordinal, so the order of these entries matters.
 */
package app.navigation.tabs

enum class NavTab {
    NOTIFICATIONS,
    SENSORS,
    PAIR,
    SETTINGS,
}
