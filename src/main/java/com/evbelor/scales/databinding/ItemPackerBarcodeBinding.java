/*
 * Gives typed access to the two text views of the item_packer_barcode layout and creates instances
 * either by inflating that layout or by attaching to a view already inflated from it. Each inflate
 * or bind overload without a component passes DataBindingUtil's default component to its sibling
 * that takes one. Those siblings hand R.layout.item_packer_barcode to ViewDataBinding, so every
 * path resolves to the same layout.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public abstract class ItemPackerBarcodeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvPackerBarcode;

    /**
     * Both references are final and set once here from views the subclass found in the inflated
     * tree; _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ItemPackerBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvDelete, TextView tvPackerBarcode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDelete = tvDelete;
        this.tvPackerBarcode = tvPackerBarcode;
    }

    @NonNull
    public static ItemPackerBarcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root at once; with false, root only
        // supplies layout parameters and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPackerBarcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPackerBarcodeBinding>inflateInternal(inflater, R.layout.item_packer_barcode, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPackerBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPackerBarcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false means layout parameters on the layout's root element
        // are not applied during inflation.
        return ViewDataBinding.<ItemPackerBarcodeBinding>inflateInternal(inflater, R.layout.item_packer_barcode, null, false, component);
    }

    public static ItemPackerBarcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPackerBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from item_packer_barcode, the id passed here.
        return (ItemPackerBarcodeBinding)bind(component, view, R.layout.item_packer_barcode);
    }
}
