/*
 * Koin module, written directly in the DSL, for the HTTP interceptors, the token authenticator,
 * the API builder and the socket client. The interceptors and the authenticator are factories,
 * while the API builder and the socket client are singles that every consumer shares.
 */
package app.di

import android.content.Context
import app.citylink.api.CityLinkApiBuilder
import app.auth.TokenAuthenticator
import app.interceptor.ConnectivityInterceptor
import app.interceptor.HeaderInterceptor
import app.socket.SocketClient
import de.dalsavel.swms.R
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Koin module for the network clients and their interceptors.
 */
val NetworkModule = module {
    // factory: each injection point gets its own interceptor instance.
    factory { HeaderInterceptor(get()) }
    // Also a factory: each request for TokenAuthenticator builds a new one around its single
    // dependency.
    factory { TokenAuthenticator(get()) }
    factory { ConnectivityInterceptor(androidContext()) }

    // The host is read from the string resource once, when this single is first created.
    single { CityLinkApiBuilder(get<Context>().getString(R.string.host), get(), get(), get(), get()) }

    // androidApplication() and androidContext() both resolve the context registered at Koin start.
    single { SocketClient(get(), get(), androidApplication(), get(), androidContext()) }

}
