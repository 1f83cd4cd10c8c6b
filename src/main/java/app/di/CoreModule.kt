package app.di

object CoreModule {
    @JvmField
    val module: d0.a.c.k.a = j.a.a.a.f1.l.w0.i0(false, CoreModuleInit, 1)
}
