package app.di

import de.dalsavel.services.push.FirebaseNotificationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationServiceFactory : (Scope, ParametersHolder) -> FirebaseNotificationService {
    /**
     * Delegates to NotificationServiceProvider; scope and parameters are unused, and each
     * resolution yields a new instance.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): FirebaseNotificationService {
        return NotificationServiceProvider()
    }
}
