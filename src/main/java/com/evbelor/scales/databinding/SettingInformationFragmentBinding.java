/*
 * Offers typed access to the two text views of setting_information_fragment, tvHardwareInfo and
 * tvSoftInfo, through public final fields set by the protected constructor. The inflate overloads
 * all reach ViewDataBinding.inflateInternal with R.layout.setting_information_fragment, either
 * attaching to a given parent or not. The bind overloads wrap a view that is already inflated. The
 * forms that omit the component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * forms.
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

/** Binding for R.layout.setting_information_fragment, written by hand (this build has no data-binding compiler). */
public abstract class SettingInformationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvHardwareInfo;
    @NonNull
    public final TextView tvSoftInfo;

    /**
     * Argument order is tvHardwareInfo then tvSoftInfo; both are TextView, so a swapped call still
     * compiles and shows each text in the other view.
     */
    protected SettingInformationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvHardwareInfo, TextView tvSoftInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHardwareInfo = tvHardwareInfo;
        this.tvSoftInfo = tvSoftInfo;
    }

    @NonNull
    public static SettingInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingInformationFragmentBinding>inflateInternal(inflater, R.layout.setting_information_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SettingInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container; the
        // three-argument form with attachToRoot false supplies them without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SettingInformationFragmentBinding>inflateInternal(inflater, R.layout.setting_information_fragment, null, false, component);
    }

    public static SettingInformationFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingInformationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingInformationFragmentBinding)bind(component, view, R.layout.setting_information_fragment);
    }
}
