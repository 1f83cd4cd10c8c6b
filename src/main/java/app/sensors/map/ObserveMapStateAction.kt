/*
 * Once invoked, starts observing the view model's markers and selected node, bound to the
 * fragment's view lifecycle.
 */
package app.sensors.map

class ObserveMapStateAction(private val fragment: SensorGroupMapFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            mapViewModel.markers.observe(viewLifecycleOwner, MarkersObserver(fragment))
            mapViewModel.selectedNode.observe(viewLifecycleOwner, MapStateObserver(fragment))
        }
    }
}
