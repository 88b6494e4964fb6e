/*
 * Declares typed references for the thirteen views of the pop_up_personnel layout: text inputs, a
 * RecyclerView, a LinearLayout for the search controls and several TextViews that act as actions
 * or labels. The static factories produce an instance in two ways: inflate builds a fresh tree,
 * and bind wraps an existing one. Overloads without a component insert DataBindingUtil's default
 * component and forward to deprecated overloads that call the library with
 * R.layout.pop_up_personnel.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

/** Binding for pop_up_personnel: search with match navigation, personnel list, add input, checked count, cancel and confirm. */
public abstract class PopUpPersonnelBinding extends ViewDataBinding {
    @NonNull
    public final TextView edtCheckedCount;
    @NonNull
    public final EditText edtNewLocalPersonnel;
    @NonNull
    public final EditText edtSearchPersonnel;
    @NonNull
    public final LinearLayout llSearchNav;
    @NonNull
    public final RecyclerView rvPersonnel;
    @NonNull
    public final TextView tvAddPersonnel;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvClearCheck;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvSearchHint;
    @NonNull
    public final TextView tvSearchNext;
    @NonNull
    public final TextView tvSearchPersonnel;
    @NonNull
    public final TextView tvSearchPrev;

    /**
     * Thirteen views arrive in alphabetical field order, and a subclass must supply them in
     * exactly this sequence, because each is stored in the same-named field.
     */
    protected PopUpPersonnelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView edtCheckedCount, EditText edtNewLocalPersonnel, EditText edtSearchPersonnel,
        LinearLayout llSearchNav, RecyclerView rvPersonnel, TextView tvAddPersonnel,
        TextView tvCancel, TextView tvClearCheck, TextView tvConfirm, TextView tvSearchHint,
        TextView tvSearchNext, TextView tvSearchPersonnel, TextView tvSearchPrev) {
        // The parent stores the component, the root and the observed field count before any view
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtCheckedCount = edtCheckedCount;
        this.edtNewLocalPersonnel = edtNewLocalPersonnel;
        this.edtSearchPersonnel = edtSearchPersonnel;
        this.llSearchNav = llSearchNav;
        this.rvPersonnel = rvPersonnel;
        this.tvAddPersonnel = tvAddPersonnel;
        this.tvCancel = tvCancel;
        this.tvClearCheck = tvClearCheck;
        this.tvConfirm = tvConfirm;
        this.tvSearchHint = tvSearchHint;
        this.tvSearchNext = tvSearchNext;
        this.tvSearchPersonnel = tvSearchPersonnel;
        this.tvSearchPrev = tvSearchPrev;
    }

    @NonNull
    public static PopUpPersonnelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and the caller adds the
        // tree itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpPersonnelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding the library creates for it.
        return ViewDataBinding.<PopUpPersonnelBinding>inflateInternal(inflater, R.layout.pop_up_personnel, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpPersonnelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpPersonnelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument overload with a null parent and no attaching.
        return ViewDataBinding.<PopUpPersonnelBinding>inflateInternal(inflater, R.layout.pop_up_personnel, null, false, component);
    }

    public static PopUpPersonnelBinding bind(@NonNull View view) {
        // Gets the binding for a tree that was already inflated instead of creating views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpPersonnelBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for view, and the cast narrows
        // its return value.
        return (PopUpPersonnelBinding)bind(component, view, R.layout.pop_up_personnel);
    }
}
