package app.di

import app.sensor.chart.ChartConfigurator

object ContextHolderDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> ChartConfigurator {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): ChartConfigurator {
        // CoreModuleInit registers ChartConfigurator as a factory, so each request builds a new
        // one.
        return ChartConfigurator(j.a.a.a.f1.l.w0.c(scope))
    }
}
