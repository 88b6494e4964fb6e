/*
 * Exposes the radio group, its two buttons and the cancel and confirm texts of the paper-detection
 * pop-up as final view references. The static inflate overloads create the tree from
 * R.layout.pop_up_print_paper_detection, either under a given parent or with none, while bind
 * wraps an already inflated view. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call into
 * ViewDataBinding.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

/** Binding for pop_up_print_paper_detection: on (rbPcs) / off (rbWeight) radio group, cancel and confirm. */
public abstract class PopUpPrintPaperDetectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final RadioButton rbPcs;
    @NonNull
    public final RadioButton rbWeight;
    /**
     * Its checked id, read with getCheckedRadioButtonId, tells which of rbPcs and rbWeight is
     * selected; it is -1 when neither is.
     */
    @NonNull
    public final RadioGroup rgSelect;

    protected PopUpPrintPaperDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnCancel, TextView btnConfirm, RadioButton rbPcs, RadioButton rbWeight,
        RadioGroup rgSelect) {
        // The parameters come in name order (btnCancel, btnConfirm, rbPcs, rbWeight, rgSelect),
        // and the subclass must pass its slots in this same order.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.rbPcs = rbPcs;
        this.rbWeight = rbWeight;
        this.rgSelect = rgSelect;
    }

    @NonNull
    public static PopUpPrintPaperDetectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree under root; false uses root only for layout parameters
        // and leaves attaching to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpPrintPaperDetectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopUpPrintPaperDetectionBinding>inflateInternal(inflater, R.layout.pop_up_print_paper_detection, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpPrintPaperDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpPrintPaperDetectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The tree is inflated with a null parent and not attached, so the caller adds getRoot()
        // to a view hierarchy.
        return ViewDataBinding.<PopUpPrintPaperDetectionBinding>inflateInternal(inflater, R.layout.pop_up_print_paper_detection, null, false, component);
    }

    public static PopUpPrintPaperDetectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpPrintPaperDetectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class built for the view, which is what makes the cast
        // to this type hold for views of this layout.
        return (PopUpPrintPaperDetectionBinding)bind(component, view, R.layout.pop_up_print_paper_detection);
    }
}
