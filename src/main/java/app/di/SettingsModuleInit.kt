package app.di

import app.navigation.AppNavigator
import app.navigation.tabs.TabNavigator
import kotlin.reflect.KClass

/** Registers the tab navigator and the app navigator as singles. */
object SettingsModuleInit : (d0.a.c.k.a) -> Unit {

    override fun invoke(module: d0.a.c.k.a) {
        val configDefinition = ConfigDefinition
        val singletonKind = d0.a.c.g.c.Singleton
        val scopeQualifier = d0.a.c.n.b.f
        val appRepositoryDefinition = AppRepositoryDefinition
        val secondaryTypes = emptyList<KClass<*>>()
        // TabNavigator is a single, so AppNavigatorImpl and every other caller get the same
        // navigator.
        val tabNavigatorDefinition = d0.a.c.g.a(scopeQualifier, TabNavigator::class, null, configDefinition, singletonKind, secondaryTypes)
        val tabNavigatorKey = j.a.a.a.f1.l.w0.V(tabNavigatorDefinition.b_4, null, scopeQualifier)
        val tabNavigatorFactory = d0.a.c.i.d(tabNavigatorDefinition)
        module.a(tabNavigatorKey, tabNavigatorFactory, false)
        // a module created at start keeps its singletons for eager creation
        if (module.a) {
            module.b.add(tabNavigatorFactory)
        }
        // This is registered under the AppNavigator type, while AppRepositoryDefinition builds
        // AppNavigatorImpl around the TabNavigator single above.
        val appNavigatorDefinition = d0.a.c.g.a(scopeQualifier, AppNavigator::class, null, appRepositoryDefinition, singletonKind, secondaryTypes)
        val appNavigatorKey = j.a.a.a.f1.l.w0.V(appNavigatorDefinition.b_4, null, scopeQualifier)
        val appNavigatorFactory = d0.a.c.i.d(appNavigatorDefinition)
        module.a(appNavigatorKey, appNavigatorFactory, false)
        if (module.a) {
            module.b.add(appNavigatorFactory)
        }
    }
}
