/*
 * Exposes the four views of the main screen as non-null public fields and offers two ways to
 * obtain them: inflate a fresh tree of R.layout.activity_main, or bind one that already exists.
 * The constructor is protected and only copies its arguments, so a subclass must pass the views in
 * the order flContainer, flTabContainer, rvItemList, rvMain. Swapping the two RecyclerView or the
 * two FrameLayout arguments would still compile but point each field at the wrong view.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

// Binding for activity_main: the sub-task list, the container of the task fragment, the tab bar and
// the container of the tab fragments.
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout flTabContainer;

    @NonNull
    public final RecyclerView rvItemList;

    @NonNull
    public final RecyclerView rvMain;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flContainer, FrameLayout flTabContainer, RecyclerView rvItemList,
            RecyclerView rvMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.flTabContainer = flTabContainer;
        this.rvItemList = rvItemList;
        this.rvMain = rvMain;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout params for the top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
        // called.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_main.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
