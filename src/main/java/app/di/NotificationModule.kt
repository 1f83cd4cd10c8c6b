/*
 * Koin module for the notification list screen: a view model that is created for each owner, and
 * one repository.
 */
package app.di

import app.repository.NotificationRepository
import app.notification.list.NotificationListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for the notification list and its repository.
 */
val NotificationModule = module {
    // Its two arguments are resolved by type when a screen first requests the view model.
    viewModel { NotificationListViewModel(get(), get()) }
    // single, so the list view model and any other consumer share one repository.
    single { NotificationRepository(get(), get(), get()) }
}
