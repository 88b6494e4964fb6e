/*
 * Exposes the views of the fragment_task_main layout as public final fields, and offers static
 * factories that inflate that layout or wrap a view that is already inflated. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_task_main. These
 * build the concrete subclass, which passes the found views to the protected constructor in a
 * fixed parameter order. The fields are set once, so callers read them directly without any lookup
 * by id. Overloads that take no component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.evbelor.scales.R;

@SuppressWarnings("unchecked")
public abstract class FragmentTaskMainBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAuto;

  /**
   * Typed as the Flexbox library's FlexboxLayout, so that library must be on the classpath for
   * this class to load.
   */
  @NonNull
  public final FlexboxLayout flexButtonContainer;

  @NonNull
  public final ImageView ivSwitchModel;

  @NonNull
  public final ImageView ivWeightCheck;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llBoxRow;

  @NonNull
  public final LinearLayout llBubble;

  @NonNull
  public final LinearLayout llConsumableRow;

  @NonNull
  public final LinearLayout llInfoContainer;

  @NonNull
  public final LinearLayout llSKURow;

  @NonNull
  public final TextView tvApplyReturn;

  @NonNull
  public final TextView tvBatchNumber;

  @NonNull
  public final TextView tvBatchNumbers;

  @NonNull
  public final TextView tvBatchNumbersTitle;

  @NonNull
  public final TextView tvBoxSpecification;

  @NonNull
  public final TextView tvBoxSpecificationTitle;

  @NonNull
  public final TextView tvBoxingNum;

  @NonNull
  public final TextView tvBubbleWeight;

  @NonNull
  public final TextView tvCompletedAmount;

  @NonNull
  public final TextView tvCompletedFlowNum;

  @NonNull
  public final TextView tvCompletedFlowNumTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConsumable;

  @NonNull
  public final TextView tvConsumableTitle;

  @NonNull
  public final TextView tvCorrectWeight;

  @NonNull
  public final TextView tvDoTare;

  @NonNull
  public final TextView tvForceEndOrder;

  @NonNull
  public final TextView tvLabelPrintModel;

  @NonNull
  public final TextView tvLowWeight;

  @NonNull
  public final TextView tvMaterialPicking;

  @NonNull
  public final TextView tvMaterialReturn;

  @NonNull
  public final TextView tvMaxWeight;

  @NonNull
  public final TextView tvMinWeight;

  @NonNull
  public final TextView tvOutStockGoods;

  @NonNull
  public final TextView tvOverWeight;

  @NonNull
  public final TextView tvPackerBarcodeScan;

  @NonNull
  public final TextView tvPersonnel;

  @NonNull
  public final TextView tvPersonnelTitle;

  @NonNull
  public final TextView tvPrint1Label;

  @NonNull
  public final TextView tvPrintBoxLabel;

  @NonNull
  public final TextView tvPrintMultipleLabels;

  /**
   * This spelling must match both the constructor parameter below and the R.id name used by the
   * subclass's id table, so rename all three together or none.
   */
  @NonNull
  public final TextView tvPrintMutipleStandardLabel;

  @NonNull
  public final TextView tvPrintStandardLabel;

  @NonNull
  public final TextView tvProcessingNumber;

  @NonNull
  public final TextView tvProcessingNumberTitle;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductSpecification;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSKU;

  @NonNull
  public final TextView tvSKUTitle;

  @NonNull
  public final TextView tvSelectPersonnel;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvSpecificationTitle;

  @NonNull
  public final TextView tvSuperSignalMode;

  @NonNull
  public final TextView tvSuperSignalModeTitle;

  @NonNull
  public final TextView tvTareTitle;

  @NonNull
  public final TextView tvTareWeight;

  @NonNull
  public final TextView tvTareWeightUnit;

  @NonNull
  public final TextView tvTargetAmount;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final ConstraintLayout vWorkArea;

  @NonNull
  public final ConstraintLayout weightLayout;

  /**
   * Receives every view already looked up by the subclass. The parameters are sorted by field
   * name, not by layout position. Because most of them are TextViews, swapping two arguments still
   * compiles but binds the wrong view to a field.
   */
  protected FragmentTaskMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAuto, FlexboxLayout flexButtonContainer, ImageView ivSwitchModel,
      ImageView ivWeightCheck, LinearLayout llBottomBar, LinearLayout llBoxRow,
      LinearLayout llBubble, LinearLayout llConsumableRow, LinearLayout llInfoContainer,
      LinearLayout llSKURow, TextView tvApplyReturn, TextView tvBatchNumber, TextView tvBatchNumbers,
      TextView tvBatchNumbersTitle, TextView tvBoxSpecification, TextView tvBoxSpecificationTitle,
      TextView tvBoxingNum, TextView tvBubbleWeight, TextView tvCompletedAmount,
      TextView tvCompletedFlowNum, TextView tvCompletedFlowNumTitle, TextView tvConfirm,
      TextView tvConsumable, TextView tvConsumableTitle, TextView tvCorrectWeight, TextView tvDoTare,
      TextView tvForceEndOrder, TextView tvLabelPrintModel, TextView tvLowWeight,
      TextView tvMaterialPicking, TextView tvMaterialReturn, TextView tvMaxWeight,
      TextView tvMinWeight, TextView tvOutStockGoods, TextView tvOverWeight,
      TextView tvPackerBarcodeScan, TextView tvPersonnel, TextView tvPersonnelTitle,
      TextView tvPrint1Label, TextView tvPrintBoxLabel, TextView tvPrintMultipleLabels,
      TextView tvPrintMutipleStandardLabel, TextView tvPrintStandardLabel,
      TextView tvProcessingNumber, TextView tvProcessingNumberTitle, TextView tvProduct,
      TextView tvProductSpecification, TextView tvRemark, TextView tvSKU, TextView tvSKUTitle,
      TextView tvSelectPersonnel, TextView tvSpecification, TextView tvSpecificationTitle,
      TextView tvSuperSignalMode, TextView tvSuperSignalModeTitle, TextView tvTareTitle,
      TextView tvTareWeight, TextView tvTareWeightUnit, TextView tvTargetAmount, TextView tvTaskTitle,
      TextView tvWeight, TextView tvWeightUnit, ConstraintLayout vWorkArea,
      ConstraintLayout weightLayout) {
    // _localFieldCount sizes the parent's table of observed fields. The subclass passes 0 because
    // it watches none.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into the final field of the same name. Adding a view
    // means adding a field, a parameter and an assignment here, plus the matching argument in the
    // subclass.
    this.cbAuto = cbAuto;
    this.flexButtonContainer = flexButtonContainer;
    this.ivSwitchModel = ivSwitchModel;
    this.ivWeightCheck = ivWeightCheck;
    this.llBottomBar = llBottomBar;
    this.llBoxRow = llBoxRow;
    this.llBubble = llBubble;
    this.llConsumableRow = llConsumableRow;
    this.llInfoContainer = llInfoContainer;
    this.llSKURow = llSKURow;
    this.tvApplyReturn = tvApplyReturn;
    this.tvBatchNumber = tvBatchNumber;
    this.tvBatchNumbers = tvBatchNumbers;
    this.tvBatchNumbersTitle = tvBatchNumbersTitle;
    this.tvBoxSpecification = tvBoxSpecification;
    this.tvBoxSpecificationTitle = tvBoxSpecificationTitle;
    this.tvBoxingNum = tvBoxingNum;
    this.tvBubbleWeight = tvBubbleWeight;
    this.tvCompletedAmount = tvCompletedAmount;
    this.tvCompletedFlowNum = tvCompletedFlowNum;
    this.tvCompletedFlowNumTitle = tvCompletedFlowNumTitle;
    this.tvConfirm = tvConfirm;
    this.tvConsumable = tvConsumable;
    this.tvConsumableTitle = tvConsumableTitle;
    this.tvCorrectWeight = tvCorrectWeight;
    this.tvDoTare = tvDoTare;
    this.tvForceEndOrder = tvForceEndOrder;
    this.tvLabelPrintModel = tvLabelPrintModel;
    this.tvLowWeight = tvLowWeight;
    this.tvMaterialPicking = tvMaterialPicking;
    this.tvMaterialReturn = tvMaterialReturn;
    this.tvMaxWeight = tvMaxWeight;
    this.tvMinWeight = tvMinWeight;
    this.tvOutStockGoods = tvOutStockGoods;
    this.tvOverWeight = tvOverWeight;
    this.tvPackerBarcodeScan = tvPackerBarcodeScan;
    this.tvPersonnel = tvPersonnel;
    this.tvPersonnelTitle = tvPersonnelTitle;
    this.tvPrint1Label = tvPrint1Label;
    this.tvPrintBoxLabel = tvPrintBoxLabel;
    this.tvPrintMultipleLabels = tvPrintMultipleLabels;
    this.tvPrintMutipleStandardLabel = tvPrintMutipleStandardLabel;
    this.tvPrintStandardLabel = tvPrintStandardLabel;
    this.tvProcessingNumber = tvProcessingNumber;
    this.tvProcessingNumberTitle = tvProcessingNumberTitle;
    this.tvProduct = tvProduct;
    this.tvProductSpecification = tvProductSpecification;
    this.tvRemark = tvRemark;
    this.tvSKU = tvSKU;
    this.tvSKUTitle = tvSKUTitle;
    this.tvSelectPersonnel = tvSelectPersonnel;
    this.tvSpecification = tvSpecification;
    this.tvSpecificationTitle = tvSpecificationTitle;
    this.tvSuperSignalMode = tvSuperSignalMode;
    this.tvSuperSignalModeTitle = tvSuperSignalModeTitle;
    this.tvTareTitle = tvTareTitle;
    this.tvTareWeight = tvTareWeight;
    this.tvTareWeightUnit = tvTareWeightUnit;
    this.tvTargetAmount = tvTargetAmount;
    this.tvTaskTitle = tvTaskTitle;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
    this.vWorkArea = vWorkArea;
    this.weightLayout = weightLayout;
  }

  /**
   * The usual entry point. It inflates the layout, optionally into a parent, and uses the default
   * component.
   */
  @NonNull
  public static FragmentTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so the default component is looked up on each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_task_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_task_main with root as the parent. When
    // attachToRoot is true the new view is added to root. When root is null, the layout's root
    // layout parameters have no parent to be built from.
    return ViewDataBinding.<FragmentTaskMainBinding>inflateInternal(inflater, R.layout.fragment_task_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The result is detached, and the caller must add it to a container.
   */
  @NonNull
  public static FragmentTaskMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no ViewGroup, so the two-argument overload it calls uses a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_task_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no container layout
    // parameters until it is added to one.
    return ViewDataBinding.<FragmentTaskMainBinding>inflateInternal(inflater, R.layout.fragment_task_main, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one. The view must be the root of a
   * fragment_task_main inflation.
   */
  public static FragmentTaskMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTaskMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against R.layout.fragment_task_main and returns a
    // ViewDataBinding. The cast relies on that layout id mapping to this class.
    return (FragmentTaskMainBinding)bind(component, view, R.layout.fragment_task_main);
  }
}
