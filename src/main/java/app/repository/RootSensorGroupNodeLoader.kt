/*
 * Republishes the repository's current root node on its replayed root channel.
 */
package app.repository

class RootSensorGroupNodeLoader(
    private val repository: SensorRepository,
) {
    suspend operator fun invoke() {
        repository.rootSensorGroupNodeChannel.emit(repository.rootSensorGroupNode)
    }
}
