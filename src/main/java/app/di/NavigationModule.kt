package app.di

object NavigationModule {
    @JvmField
    val module: d0.a.c.k.a = j.a.a.a.f1.l.w0.i0(false, NavigationModuleInit, 1)
}
