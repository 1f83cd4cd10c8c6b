/*
 * Koin definition that builds ChartConfigurator from the Android context registered at Koin start;
 * the parameters holder is never read.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.sensor.chart.ChartConfigurator

object ChartConfiguratorDefinition : (Scope, ParametersHolder) -> ChartConfigurator {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ChartConfigurator {
        // CoreModuleInit registers ChartConfigurator as a factory, so each request builds a new
        // one.
        return ChartConfigurator(scope.androidContext())
    }
}
