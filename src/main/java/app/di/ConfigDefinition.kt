package app.di

import app.navigation.tabs.TabNavigator

object ConfigDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> TabNavigator {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): TabNavigator {
        // TabNavigator has no dependencies. As a single, it is shared with AppNavigatorImpl.
        return TabNavigator()
    }
}
