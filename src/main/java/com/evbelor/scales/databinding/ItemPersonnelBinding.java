/*
 * Exposes the check box and delete text view of the item_personnel layout as final fields and
 * offers static factories that either inflate that layout or bind to an existing view of it. The
 * short inflate and bind overloads fill in DataBindingUtil's default component and delegate to the
 * overloads that take a component explicitly. Those call ViewDataBinding with
 * R.layout.item_personnel, so inflating and binding always agree on the layout.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public abstract class ItemPersonnelBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView tvDelete;

    protected ItemPersonnelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkBox, TextView tvDelete) {
        // The check box and delete view are assigned once and never reassigned, so a holder can
        // keep this binding for as long as it keeps the row view.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.tvDelete = tvDelete;
    }

    @NonNull
    public static ItemPersonnelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonnelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root immediately; false uses root only to resolve
        // layout parameters.
        return ViewDataBinding.<ItemPersonnelBinding>inflateInternal(inflater, R.layout.item_personnel, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPersonnelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonnelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is supplied, so layout parameters declared on the layout's root element are
        // dropped at inflation.
        return ViewDataBinding.<ItemPersonnelBinding>inflateInternal(inflater, R.layout.item_personnel, null, false, component);
    }

    public static ItemPersonnelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPersonnelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view coming from item_personnel; a view from another layout does not
        // match this type.
        return (ItemPersonnelBinding)bind(component, view, R.layout.item_personnel);
    }
}
