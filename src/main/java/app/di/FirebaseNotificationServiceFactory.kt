/*
 * Function object that builds FirebaseNotificationService with no arguments;
 * FirebaseNotificationServiceDefinition calls it for Koin.
 */
package app.di

import de.dalsavel.services.push.FirebaseNotificationService

object FirebaseNotificationServiceFactory : () -> FirebaseNotificationService {
    /**
     * Each call constructs a new service; nothing is cached or shared here.
     */
    override fun invoke(): FirebaseNotificationService {
        return FirebaseNotificationService()
    }
}
