package app.di

import app.navigation.AppNavigatorImpl
import app.navigation.tabs.TabNavigator
import de.dalsavel.core.CityLinkApp

object AppRepositoryDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> AppNavigatorImpl {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): AppNavigatorImpl {
        // The cast throws ClassCastException when the value is of any other type.
        val app = j.a.a.a.f1.l.w0.b(scope) as CityLinkApp
        // TabNavigator is the single that SettingsModuleInit registers, so the navigator shares
        // it.
        val tabNavigator: TabNavigator = scope.a(TabNavigator::class, null, null)
        return AppNavigatorImpl(app, tabNavigator)
    }
}
