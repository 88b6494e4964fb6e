/*
 * Exposes seven views of the pop_up_auto_flow_upload layout and supplies factories to inflate or
 * bind that layout. They are a check box, an EditText for a threshold with its title view, cancel
 * and confirm text views, a title and a ConstraintLayout. The two short overloads pass
 * DataBindingUtil's default component to the two that take one. Those, like the component bind
 * overload, name R.layout.pop_up_auto_flow_upload, so each path yields a binding for the same
 * layout.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public abstract class PopUpAutoFlowUploadBinding extends ViewDataBinding {
    /**
     * Despite the btn prefix this is a TextView, so Button-specific methods need a cast.
     */
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final CheckBox chbAutoUpload;
    /**
     * The only container reference among the seven fields.
     */
    @NonNull
    public final ConstraintLayout clPrintSpeedSelectArea;
    /**
     * This class reads nothing from the field; turning the entered text into a threshold is left
     * to the caller.
     */
    @NonNull
    public final EditText edtAutoFlowUploadThreshold;
    @NonNull
    public final TextView tvThresholdTitle;
    @NonNull
    public final TextView tvTitle;

    protected PopUpAutoFlowUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnCancel, TextView btnConfirm, CheckBox chbAutoUpload,
        ConstraintLayout clPrintSpeedSelectArea, EditText edtAutoFlowUploadThreshold,
        TextView tvThresholdTitle, TextView tvTitle) {
        // The views arrive in alphabetical order of their names; four of them are TextView, so a
        // swapped argument compiles and a subclass must match each to its field.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.chbAutoUpload = chbAutoUpload;
        this.clPrintSpeedSelectArea = clPrintSpeedSelectArea;
        this.edtAutoFlowUploadThreshold = edtAutoFlowUploadThreshold;
        this.tvThresholdTitle = tvThresholdTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static PopUpAutoFlowUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpAutoFlowUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root immediately; false only uses root for layout
        // parameters.
        return ViewDataBinding.<PopUpAutoFlowUploadBinding>inflateInternal(inflater, R.layout.pop_up_auto_flow_upload, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpAutoFlowUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpAutoFlowUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root element's layout parameters are not applied.
        return ViewDataBinding.<PopUpAutoFlowUploadBinding>inflateInternal(inflater, R.layout.pop_up_auto_flow_upload, null, false, component);
    }

    public static PopUpAutoFlowUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpAutoFlowUploadBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from pop_up_auto_flow_upload.
        return (PopUpAutoFlowUploadBinding)bind(component, view, R.layout.pop_up_auto_flow_upload);
    }
}
