/*
 * Exposes the four views of the pop_up_total_price_formate layout as public final fields: a
 * precision spinner, a rounding-mode spinner, and cancel and confirm text views. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.pop_up_total_price_formate, and
 * bind wraps a view that is already inflated. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Only the protected
 * constructor fills the fields, in the order btnCancel, btnConfirm, spPrecision, spRoundingMode,
 * which PopUpTotalPriceFormateBindingImpl must follow.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

/** Binding for pop_up_total_price_formate: precision and rounding spinners, cancel and confirm. */
public abstract class PopUpTotalPriceFormateBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final Spinner spPrecision;
    @NonNull
    public final Spinner spRoundingMode;

    /**
     * The view parameters are positional; swapping two of the same type, such as the two spinners,
     * still compiles but binds each field to the other view.
     */
    protected PopUpTotalPriceFormateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnCancel, TextView btnConfirm, Spinner spPrecision, Spinner spRoundingMode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.spPrecision = spPrecision;
        this.spRoundingMode = spRoundingMode;
    }

    @NonNull
    public static PopUpTotalPriceFormateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpTotalPriceFormateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopUpTotalPriceFormateBinding>inflateInternal(inflater, R.layout.pop_up_total_price_formate, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpTotalPriceFormateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the binding's root
        // view to a window or container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpTotalPriceFormateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopUpTotalPriceFormateBinding>inflateInternal(inflater, R.layout.pop_up_total_price_formate, null, false, component);
    }

    public static PopUpTotalPriceFormateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpTotalPriceFormateBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopUpTotalPriceFormateBinding)bind(component, view, R.layout.pop_up_total_price_formate);
    }
}
