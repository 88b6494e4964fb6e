/*
 * Maps Android layout resource IDs, and the string tags on inflated root views, to the binding
 * class for each of 62 layouts, plus a small table from binding-variable numbers to names. A
 * layout resource ID is first turned into a small local key (1 to 62) through
 * INTERNAL_LAYOUT_ID_LOOKUP, and a switch on that key picks the case. Each case checks the root
 * view's tag string and then builds the matching BindingImpl. getLayoutId runs the other way, from
 * tag string back to resource ID, through a second table that must list the same layouts and tags.
 * All tables are static, filled once at class initialisation and only read afterwards.
 */
package com.evbelor.scales;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.databinding.ActivityErrorBindingImpl;
import com.evbelor.scales.databinding.ActivityLoginBindingImpl;
import com.evbelor.scales.databinding.ActivityLoginInvalidBindingImpl;
import com.evbelor.scales.databinding.ActivityMainBindingImpl;
import com.evbelor.scales.databinding.ActivityRegDeviceBindingImpl;
import com.evbelor.scales.databinding.ActivitySetServerAddressBindingImpl;
import com.evbelor.scales.databinding.ActivitySettingsBindingImpl;
import com.evbelor.scales.databinding.ActivitySortingTypeEntryBindingImpl;
import com.evbelor.scales.databinding.ActivitySplashBindingImpl;
import com.evbelor.scales.databinding.ActivityTaskListBindingImpl;
import com.evbelor.scales.databinding.ActivityUpgradeBindingImpl;
import com.evbelor.scales.databinding.DialogBindingImpl;
import com.evbelor.scales.databinding.ErrorMsgPopUpBindingImpl;
import com.evbelor.scales.databinding.FragmentDebugBindingImpl;
import com.evbelor.scales.databinding.FragmentDetailRecordBindingImpl;
import com.evbelor.scales.databinding.FragmentHistoryDetailRecordBindingImpl;
import com.evbelor.scales.databinding.FragmentItemListBindingImpl;
import com.evbelor.scales.databinding.FragmentPrinterSettingBindingImpl;
import com.evbelor.scales.databinding.FragmentProcessingRecordBindingImpl;
import com.evbelor.scales.databinding.FragmentScaleSettingBindingImpl;
import com.evbelor.scales.databinding.FragmentSortingListBindingImpl;
import com.evbelor.scales.databinding.FragmentSysBindingImpl;
import com.evbelor.scales.databinding.FragmentTaskMainBindingImpl;
import com.evbelor.scales.databinding.FragmentWeightBindingImpl;
import com.evbelor.scales.databinding.ItemBatchNumberBindingImpl;
import com.evbelor.scales.databinding.ItemDebugSettingBindingImpl;
import com.evbelor.scales.databinding.ItemDetailsRecordBindingImpl;
import com.evbelor.scales.databinding.ItemGrabOrderSubtaskBindingImpl;
import com.evbelor.scales.databinding.ItemHistoryDetailsRecordBindingImpl;
import com.evbelor.scales.databinding.ItemMainBindingImpl;
import com.evbelor.scales.databinding.ItemMainItemBindingImpl;
import com.evbelor.scales.databinding.ItemMaterialBindingImpl;
import com.evbelor.scales.databinding.ItemMenuBindingImpl;
import com.evbelor.scales.databinding.ItemPackerBarcodeBindingImpl;
import com.evbelor.scales.databinding.ItemPersonnelBindingImpl;
import com.evbelor.scales.databinding.ItemSortListBindingImpl;
import com.evbelor.scales.databinding.ItemSysBindingImpl;
import com.evbelor.scales.databinding.ItemTaskListBindingImpl;
import com.evbelor.scales.databinding.ItemTaskListTitleBindingImpl;
import com.evbelor.scales.databinding.ItemUsbFileBindingImpl;
import com.evbelor.scales.databinding.PopUpAdminLoginBindingImpl;
import com.evbelor.scales.databinding.PopUpAutoFlowUploadBindingImpl;
import com.evbelor.scales.databinding.PopUpBatchNumberBindingImpl;
import com.evbelor.scales.databinding.PopUpCustomBarcodeFieldBindingImpl;
import com.evbelor.scales.databinding.PopUpForceEndOrderLoginBindingImpl;
import com.evbelor.scales.databinding.PopUpGaugeBindingImpl;
import com.evbelor.scales.databinding.PopUpMaterialCheckBindingImpl;
import com.evbelor.scales.databinding.PopUpNormalBindingImpl;
import com.evbelor.scales.databinding.PopUpPackerBarcodeScanBindingImpl;
import com.evbelor.scales.databinding.PopUpPartialGrabOrderBindingImpl;
import com.evbelor.scales.databinding.PopUpPersonnelBindingImpl;
import com.evbelor.scales.databinding.PopUpPrintMultipleLabelsBindingImpl;
import com.evbelor.scales.databinding.PopUpPrintPaperDetectionBindingImpl;
import com.evbelor.scales.databinding.PopUpPromptBindingImpl;
import com.evbelor.scales.databinding.PopUpReturnQuantityBindingImpl;
import com.evbelor.scales.databinding.PopUpSelectCheckBindingImpl;
import com.evbelor.scales.databinding.PopUpSortIsSuperSignalBindingImpl;
import com.evbelor.scales.databinding.PopUpStandardPrintUnitpriceUnitModeBindingImpl;
import com.evbelor.scales.databinding.PopUpTotalPriceFormateBindingImpl;
import com.evbelor.scales.databinding.SetGravityPopUpBindingImpl;
import com.evbelor.scales.databinding.SettingInformationFragmentBindingImpl;
import com.evbelor.scales.databinding.WindLevelPopUpBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance behaves the same and reads the same static tables.
 * Unknown layouts, unknown tags and unknown variable numbers give null or 0 rather than throwing.
 * collectDependencies names the two library mappers that sit alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for a missing resource ID, and
   * getDataBinder treats 0 as "not handled". Each key must stay positive and unique, and each must
   * appear both in the static block below and as a case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYERROR = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYLOGININVALID = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYREGDEVICE = 5;

  private static final int LAYOUT_ACTIVITYSETSERVERADDRESS = 6;

  private static final int LAYOUT_ACTIVITYSETTINGS = 7;

  private static final int LAYOUT_ACTIVITYSORTINGTYPEENTRY = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYTASKLIST = 10;

  private static final int LAYOUT_ACTIVITYUPGRADE = 11;

  private static final int LAYOUT_DIALOG = 12;

  private static final int LAYOUT_ERRORMSGPOPUP = 13;

  private static final int LAYOUT_FRAGMENTDEBUG = 14;

  private static final int LAYOUT_FRAGMENTDETAILRECORD = 15;

  private static final int LAYOUT_FRAGMENTHISTORYDETAILRECORD = 16;

  private static final int LAYOUT_FRAGMENTITEMLIST = 17;

  private static final int LAYOUT_FRAGMENTPRINTERSETTING = 18;

  private static final int LAYOUT_FRAGMENTPROCESSINGRECORD = 19;

  private static final int LAYOUT_FRAGMENTSCALESETTING = 20;

  private static final int LAYOUT_FRAGMENTSORTINGLIST = 21;

  private static final int LAYOUT_FRAGMENTSYS = 22;

  private static final int LAYOUT_FRAGMENTTASKMAIN = 23;

  private static final int LAYOUT_FRAGMENTWEIGHT = 24;

  /**
   * The item_* layouts take keys 25 to 40, one per layout. The keys follow the alphabetical order
   * of the layout names, so inserting a layout in the middle shifts every later key unless the new
   * one is simply given the next free number.
   */
  private static final int LAYOUT_ITEMBATCHNUMBER = 25;

  private static final int LAYOUT_ITEMDEBUGSETTING = 26;

  private static final int LAYOUT_ITEMDETAILSRECORD = 27;

  private static final int LAYOUT_ITEMGRABORDERSUBTASK = 28;

  private static final int LAYOUT_ITEMHISTORYDETAILSRECORD = 29;

  private static final int LAYOUT_ITEMMAIN = 30;

  private static final int LAYOUT_ITEMMAINITEM = 31;

  private static final int LAYOUT_ITEMMATERIAL = 32;

  private static final int LAYOUT_ITEMMENU = 33;

  private static final int LAYOUT_ITEMPACKERBARCODE = 34;

  private static final int LAYOUT_ITEMPERSONNEL = 35;

  private static final int LAYOUT_ITEMSORTLIST = 36;

  private static final int LAYOUT_ITEMSYS = 37;

  private static final int LAYOUT_ITEMTASKLIST = 38;

  private static final int LAYOUT_ITEMTASKLISTTITLE = 39;

  private static final int LAYOUT_ITEMUSBFILE = 40;

  /**
   * The pop_up_* layouts take keys 41 to 59. Only the key's value matters to the switch, not its
   * position, so a renumbering has to be matched in both the static block and the case labels.
   */
  private static final int LAYOUT_POPUPADMINLOGIN = 41;

  private static final int LAYOUT_POPUPAUTOFLOWUPLOAD = 42;

  private static final int LAYOUT_POPUPBATCHNUMBER = 43;

  private static final int LAYOUT_POPUPCUSTOMBARCODEFIELD = 44;

  private static final int LAYOUT_POPUPFORCEENDORDERLOGIN = 45;

  private static final int LAYOUT_POPUPGAUGE = 46;

  private static final int LAYOUT_POPUPMATERIALCHECK = 47;

  private static final int LAYOUT_POPUPNORMAL = 48;

  private static final int LAYOUT_POPUPPACKERBARCODESCAN = 49;

  private static final int LAYOUT_POPUPPARTIALGRABORDER = 50;

  private static final int LAYOUT_POPUPPERSONNEL = 51;

  private static final int LAYOUT_POPUPPRINTMULTIPLELABELS = 52;

  private static final int LAYOUT_POPUPPRINTPAPERDETECTION = 53;

  private static final int LAYOUT_POPUPPROMPT = 54;

  private static final int LAYOUT_POPUPRETURNQUANTITY = 55;

  private static final int LAYOUT_POPUPSELECTCHECK = 56;

  private static final int LAYOUT_POPUPSORTISSUPERSIGNAL = 57;

  private static final int LAYOUT_POPUPSTANDARDPRINTUNITPRICEUNITMODE = 58;

  private static final int LAYOUT_POPUPTOTALPRICEFORMATE = 59;

  /**
   * The last three layouts, 60 to 62, sit outside the pop_up_ prefix group but keep the
   * alphabetical run of key numbers.
   */
  private static final int LAYOUT_SETGRAVITYPOPUP = 60;

  private static final int LAYOUT_SETTINGINFORMATIONFRAGMENT = 61;

  /**
   * 62 is the highest key and also the number of layouts, so the next layout added would take 63.
   */
  private static final int LAYOUT_WINDLEVELPOPUP = 62;

  /**
   * The capacity of 62 matches the 62 layout keys declared above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Java runs static initialisers in the order they appear in the source, so the SparseIntArray
    // above already exists when this block fills it. Each put maps a distinct R.layout ID to its
    // local key. If two puts used the same resource ID, the later one would replace the earlier,
    // leaving one local key that can never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_error, LAYOUT_ACTIVITYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_login_invalid, LAYOUT_ACTIVITYLOGININVALID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_reg_device, LAYOUT_ACTIVITYREGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_set_server_address, LAYOUT_ACTIVITYSETSERVERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_sorting_type_entry, LAYOUT_ACTIVITYSORTINGTYPEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_task_list, LAYOUT_ACTIVITYTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    // The layout named dialog maps to key 12. Its tag in getDataBinder is "layout/dialog_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.dialog, LAYOUT_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.error_msg_pop_up, LAYOUT_ERRORMSGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_debug, LAYOUT_FRAGMENTDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_detail_record, LAYOUT_FRAGMENTDETAILRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_history_detail_record, LAYOUT_FRAGMENTHISTORYDETAILRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_item_list, LAYOUT_FRAGMENTITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_printer_setting, LAYOUT_FRAGMENTPRINTERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_processing_record, LAYOUT_FRAGMENTPROCESSINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_scale_setting, LAYOUT_FRAGMENTSCALESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_sorting_list, LAYOUT_FRAGMENTSORTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_sys, LAYOUT_FRAGMENTSYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_task_main, LAYOUT_FRAGMENTTASKMAIN);
    // Example of one entry: R.layout.fragment_weight maps to 24, which is the
    // LAYOUT_FRAGMENTWEIGHT case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_weight, LAYOUT_FRAGMENTWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_batch_number, LAYOUT_ITEMBATCHNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_debug_setting, LAYOUT_ITEMDEBUGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_details_record, LAYOUT_ITEMDETAILSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_grab_order_subtask, LAYOUT_ITEMGRABORDERSUBTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_history_details_record, LAYOUT_ITEMHISTORYDETAILSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_main, LAYOUT_ITEMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_main_item, LAYOUT_ITEMMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_material, LAYOUT_ITEMMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_packer_barcode, LAYOUT_ITEMPACKERBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_personnel, LAYOUT_ITEMPERSONNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_sort_list, LAYOUT_ITEMSORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_sys, LAYOUT_ITEMSYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_task_list, LAYOUT_ITEMTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_task_list_title, LAYOUT_ITEMTASKLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_usb_file, LAYOUT_ITEMUSBFILE);
    // From here to the end of the block, the pop-up layouts are entered in the same order as their
    // keys, 41 to 59.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_admin_login, LAYOUT_POPUPADMINLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_auto_flow_upload, LAYOUT_POPUPAUTOFLOWUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_batch_number, LAYOUT_POPUPBATCHNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_custom_barcode_field, LAYOUT_POPUPCUSTOMBARCODEFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_force_end_order_login, LAYOUT_POPUPFORCEENDORDERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_gauge, LAYOUT_POPUPGAUGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_material_check, LAYOUT_POPUPMATERIALCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_normal, LAYOUT_POPUPNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_packer_barcode_scan, LAYOUT_POPUPPACKERBARCODESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_partial_grab_order, LAYOUT_POPUPPARTIALGRABORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_personnel, LAYOUT_POPUPPERSONNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_print_multiple_labels, LAYOUT_POPUPPRINTMULTIPLELABELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_print_paper_detection, LAYOUT_POPUPPRINTPAPERDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_prompt, LAYOUT_POPUPPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_return_quantity, LAYOUT_POPUPRETURNQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_select_check, LAYOUT_POPUPSELECTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_sort_is_super_signal, LAYOUT_POPUPSORTISSUPERSIGNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_standard_print_unitprice_unit_mode, LAYOUT_POPUPSTANDARDPRINTUNITPRICEUNITMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_total_price_formate, LAYOUT_POPUPTOTALPRICEFORMATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.set_gravity_pop_up, LAYOUT_SETGRAVITYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.setting_information_fragment, LAYOUT_SETTINGINFORMATIONFRAGMENT);
    // After this last put the table holds 62 entries, one for each LAYOUT_ constant. A resource ID
    // not put here reads back as 0 and so makes both getDataBinder overloads return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.wind_level_pop_up, LAYOUT_WINDLEVELPOPUP);
  }

  /**
   * Builds the binding for a single inflated root view. The result depends on both layoutId and
   * the view's tag: layoutId picks the case, and the tag must equal the one string that case
   * expects. Unknown layouts give null, a null tag gives RuntimeException, and a wrong tag gives
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the resource ID into the local key 1..62, or 0 when this mapper does not know the
    // layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any positive value is a layout listed in the static block. A 0 skips all tag checks and
    // falls through to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views of unknown layouts
      // are never inspected.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here, before the switch. The exception
      // text is the same for all 62 layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag to one exact string and either return a new
      // binding or throw. Because equals is called on the string literal, a tag that is not a
      // String, or is a different string, is simply not equal and leads to the throw.
      switch(localizedLayoutId) {
        // Key 1. Only the exact tag "layout/activity_error_0" builds ActivityErrorBindingImpl. Any
        // other non-null tag ends at the throw below.
        case  LAYOUT_ACTIVITYERROR: {
          if ("layout/activity_error_0".equals(tag)) {
            return new ActivityErrorBindingImpl(component, view);
          }
          // The message puts the received tag after the layout name, so the wrong tag shows up in
          // the exception text.
          throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGININVALID: {
          if ("layout/activity_login_invalid_0".equals(tag)) {
            return new ActivityLoginInvalidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_invalid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGDEVICE: {
          if ("layout/activity_reg_device_0".equals(tag)) {
            return new ActivityRegDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reg_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETSERVERADDRESS: {
          if ("layout/activity_set_server_address_0".equals(tag)) {
            return new ActivitySetServerAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_server_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSORTINGTYPEENTRY: {
          if ("layout/activity_sorting_type_entry_0".equals(tag)) {
            return new ActivitySortingTypeEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sorting_type_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKLIST: {
          if ("layout/activity_task_list_0".equals(tag)) {
            return new ActivityTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADE: {
          if ("layout/activity_upgrade_0".equals(tag)) {
            return new ActivityUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
        }
        // Key 12, the layout named dialog. Its tag is "layout/dialog_0", which does not share the
        // activity_ prefix used by the cases above.
        case  LAYOUT_DIALOG: {
          if ("layout/dialog_0".equals(tag)) {
            return new DialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORMSGPOPUP: {
          if ("layout/error_msg_pop_up_0".equals(tag)) {
            return new ErrorMsgPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_msg_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEBUG: {
          if ("layout/fragment_debug_0".equals(tag)) {
            return new FragmentDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILRECORD: {
          if ("layout/fragment_detail_record_0".equals(tag)) {
            return new FragmentDetailRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYDETAILRECORD: {
          if ("layout/fragment_history_detail_record_0".equals(tag)) {
            return new FragmentHistoryDetailRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_detail_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMLIST: {
          if ("layout/fragment_item_list_0".equals(tag)) {
            return new FragmentItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRINTERSETTING: {
          if ("layout/fragment_printer_setting_0".equals(tag)) {
            return new FragmentPrinterSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_printer_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROCESSINGRECORD: {
          if ("layout/fragment_processing_record_0".equals(tag)) {
            return new FragmentProcessingRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_processing_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCALESETTING: {
          if ("layout/fragment_scale_setting_0".equals(tag)) {
            return new FragmentScaleSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scale_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSORTINGLIST: {
          if ("layout/fragment_sorting_list_0".equals(tag)) {
            return new FragmentSortingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sorting_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYS: {
          if ("layout/fragment_sys_0".equals(tag)) {
            return new FragmentSysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sys is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKMAIN: {
          if ("layout/fragment_task_main_0".equals(tag)) {
            return new FragmentTaskMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_main is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.fragment_weight gives key 24 and lands here. Tag
        // "layout/fragment_weight_0" returns a FragmentWeightBindingImpl. Tag
        // "layout/fragment_sys_0" is not compared with any other case, because the key already
        // chose this one, so it throws IllegalArgumentException naming fragment_weight.
        case  LAYOUT_FRAGMENTWEIGHT: {
          if ("layout/fragment_weight_0".equals(tag)) {
            return new FragmentWeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBATCHNUMBER: {
          if ("layout/item_batch_number_0".equals(tag)) {
            return new ItemBatchNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_batch_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEBUGSETTING: {
          if ("layout/item_debug_setting_0".equals(tag)) {
            return new ItemDebugSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_debug_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSRECORD: {
          if ("layout/item_details_record_0".equals(tag)) {
            return new ItemDetailsRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRABORDERSUBTASK: {
          if ("layout/item_grab_order_subtask_0".equals(tag)) {
            return new ItemGrabOrderSubtaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grab_order_subtask is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYDETAILSRECORD: {
          if ("layout/item_history_details_record_0".equals(tag)) {
            return new ItemHistoryDetailsRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_details_record is invalid. Received: " + tag);
        }
        // item_main and item_main_item are separate cases, keys 30 and 31. Each accepts only its
        // own full tag, so "layout/item_main_item_0" arriving with the item_main resource ID
        // throws rather than matching by prefix.
        case  LAYOUT_ITEMMAIN: {
          if ("layout/item_main_0".equals(tag)) {
            return new ItemMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINITEM: {
          if ("layout/item_main_item_0".equals(tag)) {
            return new ItemMainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATERIAL: {
          if ("layout/item_material_0".equals(tag)) {
            return new ItemMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_material is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENU: {
          if ("layout/item_menu_0".equals(tag)) {
            return new ItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKERBARCODE: {
          if ("layout/item_packer_barcode_0".equals(tag)) {
            return new ItemPackerBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_packer_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONNEL: {
          if ("layout/item_personnel_0".equals(tag)) {
            return new ItemPersonnelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personnel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSORTLIST: {
          if ("layout/item_sort_list_0".equals(tag)) {
            return new ItemSortListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sort_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYS: {
          if ("layout/item_sys_0".equals(tag)) {
            return new ItemSysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sys is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKLIST: {
          if ("layout/item_task_list_0".equals(tag)) {
            return new ItemTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKLISTTITLE: {
          if ("layout/item_task_list_title_0".equals(tag)) {
            return new ItemTaskListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSBFILE: {
          if ("layout/item_usb_file_0".equals(tag)) {
            return new ItemUsbFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_usb_file is invalid. Received: " + tag);
        }
        // The pop_up_* cases start here with key 41. Each builds a class whose name is the layout
        // name in camel case.
        case  LAYOUT_POPUPADMINLOGIN: {
          if ("layout/pop_up_admin_login_0".equals(tag)) {
            return new PopUpAdminLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_admin_login is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPAUTOFLOWUPLOAD: {
          if ("layout/pop_up_auto_flow_upload_0".equals(tag)) {
            return new PopUpAutoFlowUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_auto_flow_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPBATCHNUMBER: {
          if ("layout/pop_up_batch_number_0".equals(tag)) {
            return new PopUpBatchNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_batch_number is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCUSTOMBARCODEFIELD: {
          if ("layout/pop_up_custom_barcode_field_0".equals(tag)) {
            return new PopUpCustomBarcodeFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_custom_barcode_field is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPFORCEENDORDERLOGIN: {
          if ("layout/pop_up_force_end_order_login_0".equals(tag)) {
            return new PopUpForceEndOrderLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_force_end_order_login is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPGAUGE: {
          if ("layout/pop_up_gauge_0".equals(tag)) {
            return new PopUpGaugeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_gauge is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPMATERIALCHECK: {
          if ("layout/pop_up_material_check_0".equals(tag)) {
            return new PopUpMaterialCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_material_check is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPNORMAL: {
          if ("layout/pop_up_normal_0".equals(tag)) {
            return new PopUpNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPACKERBARCODESCAN: {
          if ("layout/pop_up_packer_barcode_scan_0".equals(tag)) {
            return new PopUpPackerBarcodeScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_packer_barcode_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPARTIALGRABORDER: {
          if ("layout/pop_up_partial_grab_order_0".equals(tag)) {
            return new PopUpPartialGrabOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_partial_grab_order is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPERSONNEL: {
          if ("layout/pop_up_personnel_0".equals(tag)) {
            return new PopUpPersonnelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_personnel is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPRINTMULTIPLELABELS: {
          if ("layout/pop_up_print_multiple_labels_0".equals(tag)) {
            return new PopUpPrintMultipleLabelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_print_multiple_labels is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPRINTPAPERDETECTION: {
          if ("layout/pop_up_print_paper_detection_0".equals(tag)) {
            return new PopUpPrintPaperDetectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_print_paper_detection is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPROMPT: {
          if ("layout/pop_up_prompt_0".equals(tag)) {
            return new PopUpPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPRETURNQUANTITY: {
          if ("layout/pop_up_return_quantity_0".equals(tag)) {
            return new PopUpReturnQuantityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_return_quantity is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSELECTCHECK: {
          if ("layout/pop_up_select_check_0".equals(tag)) {
            return new PopUpSelectCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_select_check is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSORTISSUPERSIGNAL: {
          if ("layout/pop_up_sort_is_super_signal_0".equals(tag)) {
            return new PopUpSortIsSuperSignalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_sort_is_super_signal is invalid. Received: " + tag);
        }
        // Key 58 has the longest tag. It must match character for character, including the joined
        // "unitprice", with the entry in InnerLayoutIdLookup.
        case  LAYOUT_POPUPSTANDARDPRINTUNITPRICEUNITMODE: {
          if ("layout/pop_up_standard_print_unitprice_unit_mode_0".equals(tag)) {
            return new PopUpStandardPrintUnitpriceUnitModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_standard_print_unitprice_unit_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTOTALPRICEFORMATE: {
          if ("layout/pop_up_total_price_formate_0".equals(tag)) {
            return new PopUpTotalPriceFormateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_total_price_formate is invalid. Received: " + tag);
        }
        case  LAYOUT_SETGRAVITYPOPUP: {
          if ("layout/set_gravity_pop_up_0".equals(tag)) {
            return new SetGravityPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_gravity_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGINFORMATIONFRAGMENT: {
          if ("layout/setting_information_fragment_0".equals(tag)) {
            return new SettingInformationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_information_fragment is invalid. Received: " + tag);
        }
        // Key 62, the last case. A local key outside 1..62 could only come from a put with an
        // unlisted constant. No such put exists, so the switch needs no default.
        case  LAYOUT_WINDLEVELPOPUP: {
          if ("layout/wind_level_pop_up_0".equals(tag)) {
            return new WindLevelPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wind_level_pop_up is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because each case either
    // returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose root yields several views. It shares the same lookup table and tag
   * rule as the single-view version, but reads the tag from the first element only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or zero-length array returns null before any lookup, so views[0] below is never out
    // of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-key step as the single-view overload. 0 means the layout is not handled
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on views[1] and later are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels. A known layout with a non-null tag on views[0] therefore
      // falls through to return null. For example, R.layout.item_menu gives key 33, passes the tag
      // check and returns null. A null tag still throws first.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here: unknown layout, or known layout with no case in
    // the switch above.
    return null;
  }

  /**
   * Reverse of getDataBinder's lookup: takes a tag string such as "layout/item_menu_0" and returns
   * R.layout.item_menu. Passing that ID back through INTERNAL_LAYOUT_ID_LOOKUP gives key 33, so
   * the two tables must list the same 62 layouts for the round trip to hold.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. HashMap itself would accept a null key and also find nothing.
    if (tag == null) {
      return 0;
    }
    // The nested holder class is loaded, and its map filled, only the first time this line runs,
    // so the 62 entries cost nothing until a tag lookup is needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag not in the map, for example one with "_1" instead of "_0", yields null. That null is
    // turned into 0 here rather than being unboxed, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable number. Only 0, 1 and 2 are known, mapping to "_all",
   * "material" and "settingVM". Any other number, such as 5 or -1, returns null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its three entries. Later calls only read the
    // array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and variables this one does not cover. Each call builds
   * a fresh list and fresh mapper instances, so a caller may keep or change the list without
   * affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first of the two dependencies, the base-adapters mapper from the AndroidX data binding
    // library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second dependency, the mapper of the com.evbelor.lib.mvvm package.
    result.add(new com.evbelor.lib.mvvm.DataBinderMapperImpl());
    // The list always holds exactly these two entries, in this order.
    return result;
  }

  /**
   * Holder class for the variable-name table. The JVM initialises a class lazily and only once,
   * with locking, so sKeys is built on the first convertBrIdToString call and is complete before
   * any thread reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three puts below. SparseArray grows beyond it if needed.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Key 0 is "_all". Its leading underscore sets it apart from the two real variable names
      // below.
      sKeys.put(0, "_all");
      // Keys 1 and 2 are the named variables. Adding a variable means adding a put here with the
      // next free number.
      sKeys.put(1, "material");
      sKeys.put(2, "settingVM");
    }
  }

  /**
   * Holder class for the tag-to-resource table used by getLayoutId. Each key is one of the exact
   * tag strings the switch in getDataBinder tests, and each value is the resource ID that
   * INTERNAL_LAYOUT_ID_LOOKUP maps to that case's key.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 62 matches the 62 tags put below. HashMap resizes past its load factor, so
     * this is a sizing hint, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Keys are whole tag strings with the "layout/" prefix and "_0" suffix, exactly as the
      // switch expects. A tag put here with different spelling would make getLayoutId and
      // getDataBinder disagree about the same view.
      sKeys.put("layout/activity_error_0", com.evbelor.scales.R.layout.activity_error);
      sKeys.put("layout/activity_login_0", com.evbelor.scales.R.layout.activity_login);
      sKeys.put("layout/activity_login_invalid_0", com.evbelor.scales.R.layout.activity_login_invalid);
      sKeys.put("layout/activity_main_0", com.evbelor.scales.R.layout.activity_main);
      sKeys.put("layout/activity_reg_device_0", com.evbelor.scales.R.layout.activity_reg_device);
      sKeys.put("layout/activity_set_server_address_0", com.evbelor.scales.R.layout.activity_set_server_address);
      sKeys.put("layout/activity_settings_0", com.evbelor.scales.R.layout.activity_settings);
      sKeys.put("layout/activity_sorting_type_entry_0", com.evbelor.scales.R.layout.activity_sorting_type_entry);
      sKeys.put("layout/activity_splash_0", com.evbelor.scales.R.layout.activity_splash);
      sKeys.put("layout/activity_task_list_0", com.evbelor.scales.R.layout.activity_task_list);
      sKeys.put("layout/activity_upgrade_0", com.evbelor.scales.R.layout.activity_upgrade);
      // The dialog layout's entry. Its tag has no extra prefix, like its case in getDataBinder.
      sKeys.put("layout/dialog_0", com.evbelor.scales.R.layout.dialog);
      sKeys.put("layout/error_msg_pop_up_0", com.evbelor.scales.R.layout.error_msg_pop_up);
      sKeys.put("layout/fragment_debug_0", com.evbelor.scales.R.layout.fragment_debug);
      sKeys.put("layout/fragment_detail_record_0", com.evbelor.scales.R.layout.fragment_detail_record);
      sKeys.put("layout/fragment_history_detail_record_0", com.evbelor.scales.R.layout.fragment_history_detail_record);
      sKeys.put("layout/fragment_item_list_0", com.evbelor.scales.R.layout.fragment_item_list);
      sKeys.put("layout/fragment_printer_setting_0", com.evbelor.scales.R.layout.fragment_printer_setting);
      sKeys.put("layout/fragment_processing_record_0", com.evbelor.scales.R.layout.fragment_processing_record);
      sKeys.put("layout/fragment_scale_setting_0", com.evbelor.scales.R.layout.fragment_scale_setting);
      sKeys.put("layout/fragment_sorting_list_0", com.evbelor.scales.R.layout.fragment_sorting_list);
      sKeys.put("layout/fragment_sys_0", com.evbelor.scales.R.layout.fragment_sys);
      sKeys.put("layout/fragment_task_main_0", com.evbelor.scales.R.layout.fragment_task_main);
      sKeys.put("layout/fragment_weight_0", com.evbelor.scales.R.layout.fragment_weight);
      sKeys.put("layout/item_batch_number_0", com.evbelor.scales.R.layout.item_batch_number);
      sKeys.put("layout/item_debug_setting_0", com.evbelor.scales.R.layout.item_debug_setting);
      sKeys.put("layout/item_details_record_0", com.evbelor.scales.R.layout.item_details_record);
      sKeys.put("layout/item_grab_order_subtask_0", com.evbelor.scales.R.layout.item_grab_order_subtask);
      sKeys.put("layout/item_history_details_record_0", com.evbelor.scales.R.layout.item_history_details_record);
      sKeys.put("layout/item_main_0", com.evbelor.scales.R.layout.item_main);
      sKeys.put("layout/item_main_item_0", com.evbelor.scales.R.layout.item_main_item);
      sKeys.put("layout/item_material_0", com.evbelor.scales.R.layout.item_material);
      sKeys.put("layout/item_menu_0", com.evbelor.scales.R.layout.item_menu);
      sKeys.put("layout/item_packer_barcode_0", com.evbelor.scales.R.layout.item_packer_barcode);
      sKeys.put("layout/item_personnel_0", com.evbelor.scales.R.layout.item_personnel);
      sKeys.put("layout/item_sort_list_0", com.evbelor.scales.R.layout.item_sort_list);
      sKeys.put("layout/item_sys_0", com.evbelor.scales.R.layout.item_sys);
      sKeys.put("layout/item_task_list_0", com.evbelor.scales.R.layout.item_task_list);
      sKeys.put("layout/item_task_list_title_0", com.evbelor.scales.R.layout.item_task_list_title);
      sKeys.put("layout/item_usb_file_0", com.evbelor.scales.R.layout.item_usb_file);
      // Pop-up tags start here and run in the same alphabetical order as keys 41 to 59. Order does
      // not affect HashMap lookups; it only keeps the two tables easy to compare line by line.
      sKeys.put("layout/pop_up_admin_login_0", com.evbelor.scales.R.layout.pop_up_admin_login);
      sKeys.put("layout/pop_up_auto_flow_upload_0", com.evbelor.scales.R.layout.pop_up_auto_flow_upload);
      sKeys.put("layout/pop_up_batch_number_0", com.evbelor.scales.R.layout.pop_up_batch_number);
      sKeys.put("layout/pop_up_custom_barcode_field_0", com.evbelor.scales.R.layout.pop_up_custom_barcode_field);
      sKeys.put("layout/pop_up_force_end_order_login_0", com.evbelor.scales.R.layout.pop_up_force_end_order_login);
      sKeys.put("layout/pop_up_gauge_0", com.evbelor.scales.R.layout.pop_up_gauge);
      sKeys.put("layout/pop_up_material_check_0", com.evbelor.scales.R.layout.pop_up_material_check);
      sKeys.put("layout/pop_up_normal_0", com.evbelor.scales.R.layout.pop_up_normal);
      sKeys.put("layout/pop_up_packer_barcode_scan_0", com.evbelor.scales.R.layout.pop_up_packer_barcode_scan);
      sKeys.put("layout/pop_up_partial_grab_order_0", com.evbelor.scales.R.layout.pop_up_partial_grab_order);
      sKeys.put("layout/pop_up_personnel_0", com.evbelor.scales.R.layout.pop_up_personnel);
      sKeys.put("layout/pop_up_print_multiple_labels_0", com.evbelor.scales.R.layout.pop_up_print_multiple_labels);
      sKeys.put("layout/pop_up_print_paper_detection_0", com.evbelor.scales.R.layout.pop_up_print_paper_detection);
      sKeys.put("layout/pop_up_prompt_0", com.evbelor.scales.R.layout.pop_up_prompt);
      sKeys.put("layout/pop_up_return_quantity_0", com.evbelor.scales.R.layout.pop_up_return_quantity);
      sKeys.put("layout/pop_up_select_check_0", com.evbelor.scales.R.layout.pop_up_select_check);
      sKeys.put("layout/pop_up_sort_is_super_signal_0", com.evbelor.scales.R.layout.pop_up_sort_is_super_signal);
      // Longest tag in the table. It must match the literal in the
      // LAYOUT_POPUPSTANDARDPRINTUNITPRICEUNITMODE case exactly.
      sKeys.put("layout/pop_up_standard_print_unitprice_unit_mode_0", com.evbelor.scales.R.layout.pop_up_standard_print_unitprice_unit_mode);
      sKeys.put("layout/pop_up_total_price_formate_0", com.evbelor.scales.R.layout.pop_up_total_price_formate);
      sKeys.put("layout/set_gravity_pop_up_0", com.evbelor.scales.R.layout.set_gravity_pop_up);
      sKeys.put("layout/setting_information_fragment_0", com.evbelor.scales.R.layout.setting_information_fragment);
      // Last of the 62 puts, matching the 62 entries in INTERNAL_LAYOUT_ID_LOOKUP. HashMap.put
      // replaces an existing value, so a repeated tag string would leave fewer than 62 keys and
      // one layout unreachable by tag.
      sKeys.put("layout/wind_level_pop_up_0", com.evbelor.scales.R.layout.wind_level_pop_up);
    }
  }
}
