package app.di

import app.repository.SensorRepository
import app.sensorgroup.ui.SensorGroupViewModel
import app.sensorgroup.list.SensorGroupListViewModel
import app.sensors.map.SensorGroupMapViewModel
import app.base.ui.sensor.SensorDetailViewModel
import app.sensor.chart.ChartConfigurator
import app.sensor.pair.SensorPairViewModel
import f.a.a.a.sensorselect.SensorSelectViewModel
import kotlin.reflect.KClass
import synthetic.outline.shared.helpers.OutlineHelper

/** Registers the sensor screens, the sensor repository (single) and the chart configurator. */
object CoreModuleInit : (d0.a.c.k.a) -> Unit {

    override fun invoke(module: d0.a.c.k.a) {
        val controllerFactory = ControllerFactory
        // Every definition in this module uses this scope qualifier and passes null as the name
        // qualifier.
        val scopeQualifier = d0.a.c.n.b.f
        val factoryKind = d0.a.c.g.c.Factory
        // With no secondary types, each object is registered only under the class named in its
        // definition.
        val secondaryTypes = emptyList<KClass<*>>()
        // The screen view models are factories, so each request gets a new instance and no screen
        // state is shared between them.
        val sensorGroupDefinition = d0.a.c.g.a(scopeQualifier, SensorGroupViewModel::class, null, controllerFactory, factoryKind, secondaryTypes)
        OutlineHelper.registerFactory(sensorGroupDefinition, module, j.a.a.a.f1.l.w0.V(sensorGroupDefinition.b_4, null, scopeQualifier), false)
        val viewModelFactory = ViewModelFactory
        val sensorGroupListDefinition = d0.a.c.g.a(scopeQualifier, SensorGroupListViewModel::class, null, viewModelFactory, factoryKind, secondaryTypes)
        OutlineHelper.registerFactory(sensorGroupListDefinition, module, j.a.a.a.f1.l.w0.V(sensorGroupListDefinition.b_4, null, scopeQualifier), false)
        val serviceDefinition = ServiceDefinition
        val sensorGroupMapDefinition = d0.a.c.g.a(scopeQualifier, SensorGroupMapViewModel::class, null, serviceDefinition, factoryKind, secondaryTypes)
        OutlineHelper.registerFactory(sensorGroupMapDefinition, module, j.a.a.a.f1.l.w0.V(sensorGroupMapDefinition.b_4, null, scopeQualifier), false)
        val networkDefinition = NetworkDefinition
        val sensorDetailDefinition = d0.a.c.g.a(scopeQualifier, SensorDetailViewModel::class, null, networkDefinition, factoryKind, secondaryTypes)
        OutlineHelper.registerFactory(sensorDetailDefinition, module, j.a.a.a.f1.l.w0.V(sensorDetailDefinition.b_4, null, scopeQualifier), false)
        val configApiDefinition = ConfigApiDefinition
        val sensorPairDefinition = d0.a.c.g.a(scopeQualifier, SensorPairViewModel::class, null, configApiDefinition, factoryKind, secondaryTypes)
        OutlineHelper.registerFactory(sensorPairDefinition, module, j.a.a.a.f1.l.w0.V(sensorPairDefinition.b_4, null, scopeQualifier), false)
        val storageDefinition2 = StorageDefinition2
        val sensorSelectDefinition = d0.a.c.g.a(scopeQualifier, SensorSelectViewModel::class, null, storageDefinition2, factoryKind, secondaryTypes)
        OutlineHelper.registerFactory(sensorSelectDefinition, module, j.a.a.a.f1.l.w0.V(sensorSelectDefinition.b_4, null, scopeQualifier), false)
        val sessionDefinition = SessionDefinition
        val singletonKind = d0.a.c.g.c.Singleton
        // SensorRepository is the only single here. The alarm and sensor-state view model
        // definitions all receive this one instance.
        val sensorRepositoryDefinition = d0.a.c.g.a(scopeQualifier, SensorRepository::class, null, sessionDefinition, singletonKind, secondaryTypes)
        val sensorRepositoryKey = j.a.a.a.f1.l.w0.V(sensorRepositoryDefinition.b_4, null, scopeQualifier)
        val sensorRepositoryFactory = d0.a.c.i.d(sensorRepositoryDefinition)
        // Singles do not go through the shared helper. The same factory object is registered under
        // the key and added to the list below, so eager creation fills the instance that lookups
        // return.
        module.a(sensorRepositoryKey, sensorRepositoryFactory, false)
        // a module created at start keeps its singletons for eager creation
        if (module.a) {
            module.b.add(sensorRepositoryFactory)
        }
        val contextHolderDefinition = ContextHolderDefinition
        // ChartConfigurator stays a factory, so each chart gets its own configurator.
        val chartConfiguratorDefinition = d0.a.c.g.a(scopeQualifier, ChartConfigurator::class, null, contextHolderDefinition, factoryKind, secondaryTypes)
        OutlineHelper.registerFactory(chartConfiguratorDefinition, module, j.a.a.a.f1.l.w0.V(chartConfiguratorDefinition.b_4, null, scopeQualifier), false)
    }
}
