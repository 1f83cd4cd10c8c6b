package app.di

import app.repository.SensorRepository
import app.sensorgroup.ui.SensorGroupViewModel
import app.sensorgroup.list.SensorGroupListViewModel
import app.sensors.map.SensorGroupMapViewModel
import app.sensor.SensorDetailViewModel
import app.sensor.chart.ChartConfigurator
import app.sensor.pair.SensorPairViewModel
import f.a.a.a.sensorselect.SensorSelectViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/** Registers the sensor screens, the sensor repository (single) and the chart configurator. */
object CoreModuleInit : (Module) -> Unit {

    override fun invoke(module: Module) {
        // The screen view models are created per screen, so no screen state is shared between
        // them unless a screen asks for its activity's or parent's instance.
        module.viewModel(definition = ControllerFactory)
        module.viewModel(definition = ViewModelFactory)
        module.viewModel(definition = ServiceDefinition)
        module.viewModel(definition = NetworkDefinition)
        module.viewModel(definition = ConfigApiDefinition)
        module.viewModel(definition = StorageDefinition2)
        // SensorRepository is the only single here. The alarm and sensor-state view model
        // definitions all receive this one instance.
        module.single(definition = SessionDefinition)
        // ChartConfigurator stays a factory, so each chart gets its own configurator.
        module.factory(definition = ContextHolderDefinition)
    }
}
