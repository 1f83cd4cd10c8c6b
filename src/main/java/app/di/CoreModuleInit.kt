package app.di

import app.repository.SensorRepository
import app.sensorgroup.ui.SensorGroupViewModel
import app.sensorgroup.list.SensorGroupListViewModel
import app.sensors.map.SensorGroupMapViewModel
import app.sensor.SensorDetailViewModel
import app.sensor.chart.ChartConfigurator
import app.sensor.pair.SensorPairViewModel
import app.sensor.select.SensorSelectViewModel
import org.koin.core.module.Module

/** Registers the sensor screens, the sensor repository (single) and the chart configurator. */
object CoreModuleInit : (Module) -> Unit {

    override fun invoke(module: Module) {
        val sensorGroupViewModelDefinition = SensorGroupViewModelDefinition
        // With no secondary types, each object is registered only under the class named in its
        // definition.
        // The screen view models are factories, so each request gets a new instance and no screen
        // state is shared between them.
        module.factory(definition = sensorGroupViewModelDefinition)
        val sensorGroupListViewModelDefinition = SensorGroupListViewModelDefinition
        module.factory(definition = sensorGroupListViewModelDefinition)
        val sensorGroupMapViewModelDefinition = SensorGroupMapViewModelDefinition
        module.factory(definition = sensorGroupMapViewModelDefinition)
        val sensorDetailViewModelDefinition = SensorDetailViewModelDefinition
        module.factory(definition = sensorDetailViewModelDefinition)
        val sensorPairViewModelDefinition = SensorPairViewModelDefinition
        module.factory(definition = sensorPairViewModelDefinition)
        val sensorSelectViewModelDefinition = SensorSelectViewModelDefinition
        module.factory(definition = sensorSelectViewModelDefinition)
        val sensorRepositoryDefinition = SensorRepositoryDefinition
        // SensorRepository is the only single here. The alarm and sensor-state view model
        // definitions all receive this one instance.
        module.single(definition = sensorRepositoryDefinition)
        val chartConfiguratorDefinition = ChartConfiguratorDefinition
        // ChartConfigurator stays a factory, so each chart gets its own configurator.
        module.factory(definition = chartConfiguratorDefinition)
    }
}
