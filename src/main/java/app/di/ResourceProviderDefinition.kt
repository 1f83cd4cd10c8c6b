package app.di

import app.context.ContextHolder

object ResourceProviderDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> ContextHolder {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): ContextHolder {
        // ContextHolder is registered as a factory, so each request builds a new holder.
        return ContextHolder(j.a.a.a.f1.l.w0.b(scope))
    }
}
