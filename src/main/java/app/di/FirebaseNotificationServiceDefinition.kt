/*
 * Koin definition that leaves construction of FirebaseNotificationService to
 * FirebaseNotificationServiceFactory, so the service is built in one place whether it is requested
 * through Koin or from the factory.
 */
package app.di

import de.dalsavel.services.push.FirebaseNotificationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseNotificationServiceDefinition : (Scope, ParametersHolder) -> FirebaseNotificationService {
    /**
     * Delegates to FirebaseNotificationServiceFactory; scope and parameters are unused, and each
     * resolution yields a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseNotificationService {
        return FirebaseNotificationServiceFactory()
    }
}
