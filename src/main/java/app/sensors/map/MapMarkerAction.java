/*
 * Runs one of six actions for a marker on the sensor-group map, chosen by kind. Kind 0 hides the
 * marker info and opens a sensor page by EUI and display name. Kinds 1 and 2 select a group node
 * by id in the sensor repository, hide the info and switch the shared view model to the list tab.
 * Kinds 3 to 5 start a view intent for a maps URL whose destination is the item's full address.
 * item is cast per kind: it must be a MapMarkerSensorItem for 0 and 3, a MapMarkerNodeItem for 1
 * and 4, and a SensorGroupNode for 2 and 5.
 */
package app.sensors.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import de.dalsavel.shared.model.MapMarkerItem;
import de.dalsavel.shared.model.sensor.group.SensorGroupNode;
import de.dalsavel.shared.model.sensor.location.Coordinate;
import de.dalsavel.shared.model.sensor.location.SensorLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapMarkerAction extends Lambda<Unit> implements Function0<Unit> {
    // Selects which map marker action runs for the item.
    public final int kind;
    public final SensorGroupMapFragment fragment;
    public final Object item;

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                // The info is hidden before navigating, while the fragment is still the current
                // screen.
                SensorGroupMapFragment.hideMarkerInfo(fragment);
                fragment.getNavigator().openSensors(
                        ((MapMarkerItem.MapMarkerSensorItem) item).getItem().getMetaData().getEui(),
                        ((MapMarkerItem.MapMarkerSensorItem) item).getItem().getDisplayName(), false);
                return Unit.INSTANCE;
            case 1:
                SensorGroupMapViewModel mapViewModel = fragment.getMapViewModel();
                int id = ((MapMarkerItem.MapMarkerNodeItem) item).getItem().getId();
                // The node is selected in the repository before the tab switch, the same order
                // kind 2 uses.
                mapViewModel.getSensorRepository().setSelectSensorGroupNodeById(id);
                SensorGroupMapFragment.hideMarkerInfo(fragment);
                fragment.getSharedViewModel().navigateTabToList();
                return Unit.INSTANCE;
            case 2:
                SensorGroupMapViewModel mapViewModel2 = fragment.getMapViewModel();
                // Same steps as kind 1, but the item is a bare SensorGroupNode instead of a marker
                // item.
                int id2 = ((SensorGroupNode) item).getId();
                mapViewModel2.getSensorRepository().setSelectSensorGroupNodeById(id2);
                SensorGroupMapFragment.hideMarkerInfo(fragment);
                fragment.getSharedViewModel().navigateTabToList();
                return Unit.INSTANCE;
            case 3:
                Coordinate coordinate = ((MapMarkerItem.MapMarkerSensorItem) item).getItem().getCoordinate();
                SensorLocation address = ((MapMarkerItem.MapMarkerSensorItem) item).getItem().getAddress();
                // Kind 3 starts the intent only when both coordinate and address are non-null,
                // even though only the address goes into the URL.
                if (!(coordinate == null || address == null)) {
                    Context context = fragment.getContext();
                    // The full address is appended, encoded, as the destination parameter.
                    Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=" + Uri.encode(address.getFullAddress()));
                    Intent mapIntent = new Intent("android.intent.action.VIEW", gmmIntentUri);
                    // getContext is null when the fragment is not attached, and the intent is then
                    // dropped without error.
                    if (context != null) {
                        context.startActivity(mapIntent);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Context context2 = fragment.getContext();
                SensorLocation address2 = ((MapMarkerItem.MapMarkerNodeItem) item).getItem().getAddress();
                // Unlike kind 3, a null address still opens maps, with an empty destination value.
                Uri gmmIntentUri2 = Uri.parse("http://maps.google.com/maps?daddr="
                        + (address2 != null ? Uri.encode(address2.getFullAddress()) : ""));
                Intent mapIntent2 = new Intent("android.intent.action.VIEW", gmmIntentUri2);
                if (context2 != null) {
                    context2.startActivity(mapIntent2);
                }
                return Unit.INSTANCE;
            case 5:
                Context context3 = fragment.getContext();
                SensorLocation address3 = ((SensorGroupNode) item).getAddress();
                Uri gmmIntentUri3 = Uri.parse("http://maps.google.com/maps?daddr="
                        + (address3 != null ? Uri.encode(address3.getFullAddress()) : ""));
                Intent mapIntent3 = new Intent("android.intent.action.VIEW", gmmIntentUri3);
                if (context3 != null) {
                    context3.startActivity(mapIntent3);
                }
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 5 throws NullPointerException.
                throw null;
        }
    }

    /**
     * super(0) declares a zero-argument function, matching invoke.
     */
    public MapMarkerAction(int kind, SensorGroupMapFragment fragment, Object item) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }
}
