/*
 * A view binding for the scan dialog layout. inflate creates the layout, each view is found by id
 * once, and the views are exposed as fields with the root.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.dalsavel.swms.R;

public final class DialogScanBinding {
    private final CoordinatorLayout rootView;
    public final PreviewView previewView;
    public final View scanFrame;
    public final View resultSheet;
    public final RecyclerView resultList;
    public final View closeSheetButton;

    /**
     * findViewById returns null for an id the layout lacks; each field is set once here.
     */
    private DialogScanBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        previewView = rootView.findViewById(R.id.previewView);
        scanFrame = rootView.findViewById(R.id.scanFrame);
        resultSheet = rootView.findViewById(R.id.resultSheet);
        resultList = rootView.findViewById(R.id.resultList);
        closeSheetButton = rootView.findViewById(R.id.closeSheetButton);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static DialogScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards means the returned root
        // is always the layout's own root.
        View root = inflater.inflate(R.layout.dialog_scan, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast requires the layout's root element to be a CoordinatorLayout; any other root
        // fails here with a ClassCastException.
        return new DialogScanBinding((CoordinatorLayout) root);
    }
}
