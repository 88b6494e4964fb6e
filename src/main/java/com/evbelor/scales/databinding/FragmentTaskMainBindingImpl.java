/*
 * Concrete binding for fragment_task_main that finds the layout's views and hands them to
 * FragmentTaskMainBinding. A static table gives each view id a slot from 1 to 64, and slot 0 is
 * kept for the root. The public constructor has mapBindings fill a 65-slot array by walking the
 * root view, and the private constructor casts each slot to its field. The layout has no variables
 * or expressions, so the dirty-flag methods only record that a pass is pending, and
 * executeBindings just clears the flag. mDirtyFlags is accessed under synchronized(this) in the
 * three methods that touch it.
 */
package com.evbelor.scales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbelor.scales.R;

public class FragmentTaskMainBindingImpl extends FragmentTaskMainBinding  {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. For example, R.id.cbAuto
        // maps to 44, mapBindings stores that CheckBox in bindings[44], and the private
        // constructor passes bindings[44] as cbAuto. Slot 0 never appears here because it holds
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvProduct, 1);
        sViewsWithIds.put(R.id.tvProductSpecification, 2);
        sViewsWithIds.put(R.id.llInfoContainer, 3);
        sViewsWithIds.put(R.id.llSKURow, 4);
        sViewsWithIds.put(R.id.tvSKUTitle, 5);
        sViewsWithIds.put(R.id.tvSKU, 6);
        sViewsWithIds.put(R.id.tvSpecificationTitle, 7);
        sViewsWithIds.put(R.id.tvSpecification, 8);
        sViewsWithIds.put(R.id.tvSuperSignalModeTitle, 9);
        sViewsWithIds.put(R.id.tvSuperSignalMode, 10);
        sViewsWithIds.put(R.id.tvBatchNumbersTitle, 11);
        sViewsWithIds.put(R.id.tvBatchNumbers, 12);
        sViewsWithIds.put(R.id.llBoxRow, 13);
        sViewsWithIds.put(R.id.tvBoxSpecificationTitle, 14);
        sViewsWithIds.put(R.id.tvBoxSpecification, 15);
        sViewsWithIds.put(R.id.tvTaskTitle, 16);
        sViewsWithIds.put(R.id.tvCompletedAmount, 17);
        sViewsWithIds.put(R.id.tvTargetAmount, 18);
        sViewsWithIds.put(R.id.tvCompletedFlowNumTitle, 19);
        sViewsWithIds.put(R.id.tvCompletedFlowNum, 20);
        sViewsWithIds.put(R.id.tvPersonnelTitle, 21);
        sViewsWithIds.put(R.id.tvPersonnel, 22);
        sViewsWithIds.put(R.id.llConsumableRow, 23);
        sViewsWithIds.put(R.id.tvConsumableTitle, 24);
        sViewsWithIds.put(R.id.tvConsumable, 25);
        sViewsWithIds.put(R.id.vWorkArea, 26);
        sViewsWithIds.put(R.id.tvProcessingNumberTitle, 27);
        sViewsWithIds.put(R.id.tvProcessingNumber, 28);
        sViewsWithIds.put(R.id.tvBoxingNum, 29);
        sViewsWithIds.put(R.id.weightLayout, 30);
        sViewsWithIds.put(R.id.llBubble, 31);
        sViewsWithIds.put(R.id.ivWeightCheck, 32);
        sViewsWithIds.put(R.id.tvBubbleWeight, 33);
        sViewsWithIds.put(R.id.tvWeight, 34);
        sViewsWithIds.put(R.id.tvWeightUnit, 35);
        sViewsWithIds.put(R.id.tvMinWeight, 36);
        sViewsWithIds.put(R.id.tvMaxWeight, 37);
        sViewsWithIds.put(R.id.tvLowWeight, 38);
        sViewsWithIds.put(R.id.tvCorrectWeight, 39);
        sViewsWithIds.put(R.id.tvOverWeight, 40);
        sViewsWithIds.put(R.id.tvTareTitle, 41);
        sViewsWithIds.put(R.id.tvTareWeight, 42);
        sViewsWithIds.put(R.id.tvTareWeightUnit, 43);
        sViewsWithIds.put(R.id.cbAuto, 44);
        sViewsWithIds.put(R.id.tvConfirm, 45);
        sViewsWithIds.put(R.id.tvRemark, 46);
        sViewsWithIds.put(R.id.llBottomBar, 47);
        sViewsWithIds.put(R.id.tvLabelPrintModel, 48);
        sViewsWithIds.put(R.id.ivSwitchModel, 49);
        sViewsWithIds.put(R.id.flexButtonContainer, 50);
        sViewsWithIds.put(R.id.tvPrint1Label, 51);
        sViewsWithIds.put(R.id.tvPrintMultipleLabels, 52);
        sViewsWithIds.put(R.id.tvPrintStandardLabel, 53);
        sViewsWithIds.put(R.id.tvPrintMutipleStandardLabel, 54);
        sViewsWithIds.put(R.id.tvPrintBoxLabel, 55);
        sViewsWithIds.put(R.id.tvOutStockGoods, 56);
        sViewsWithIds.put(R.id.tvForceEndOrder, 57);
        sViewsWithIds.put(R.id.tvBatchNumber, 58);
        sViewsWithIds.put(R.id.tvSelectPersonnel, 59);
        sViewsWithIds.put(R.id.tvPackerBarcodeScan, 60);
        sViewsWithIds.put(R.id.tvDoTare, 61);
        sViewsWithIds.put(R.id.tvApplyReturn, 62);
        sViewsWithIds.put(R.id.tvMaterialPicking, 63);
        // The highest slot, 64, is why the public constructor asks for 65 slots. A new id would
        // take slot 65 and need that count raised.
        sViewsWithIds.put(R.id.tvMaterialReturn, 64);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Used when inflating or binding. mapBindings walks root and returns an array with the root at
     * slot 0 and each view whose id is in sViewsWithIds at its slot.
     */
    public FragmentTaskMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 65 is the highest slot plus one. A smaller count would leave no room for the later
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array and passes each slot, cast to its widget type, to the parent
     * constructor.
     */
    private FragmentTaskMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the first is bindings[44]
        // for cbAuto and the second is bindings[50] for flexButtonContainer. The 0 means no
        // observable fields are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[44]
            , (com.google.android.flexbox.FlexboxLayout) bindings[50]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            );
        // Slot 0 is the root ConstraintLayout. It is kept here privately because the parent has no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag after mapping. setRootTag then stores this binding on the
        // root, so a later bind on the same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one binding pass is scheduled, even though there is nothing
        // to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag this binding uses, and replaces the all-ones
                // initial value.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released. requestRebind schedules executeBindings instead of
        // running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is pending. After executeBindings sets the flags to 0,
            // this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and true is returned for
        // every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, so no observed field triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock that invalidateAll uses. Nothing else happens here
        // because no view is driven by an expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
