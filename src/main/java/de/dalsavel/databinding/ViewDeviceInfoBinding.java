/*
 * Wraps an already inflated LinearLayout and exposes its app, device and os text views. It offers
 * no inflate, so callers must supply the tree.
 */
package de.dalsavel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.dalsavel.swms.R;

public final class ViewDeviceInfoBinding {
    private final LinearLayout rootView;
    public final TextView app;
    public final TextView device;
    public final TextView os;

    private ViewDeviceInfoBinding(LinearLayout rootView, TextView app, TextView device, TextView os) {
        this.rootView = rootView;
        this.app = app;
        this.device = device;
        this.os = os;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Fails with ClassCastException if the root is not a LinearLayout. Absent ids leave null
     * fields.
     */
    public static ViewDeviceInfoBinding bind(View rootView) {
        return new ViewDeviceInfoBinding((LinearLayout) rootView, rootView.findViewById(R.id.app),
                rootView.findViewById(R.id.device), rootView.findViewById(R.id.os));
    }
}
