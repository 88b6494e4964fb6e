/*
 * Wraps MMKV's default key-value store in typed getter and setter pairs for settings and
 * task-status flags, and also holds the app's shared keys and constants. Each setter encodes one
 * value under its key. The matching getter decodes that value, or returns a default while the key
 * has never been written. Every accessor except the login-password pair calls MMKV.defaultMMKV(),
 * so MMKV must be initialised before the first call. All of those callers share one store, so a
 * value written anywhere is seen by every later reader. The remaining constants are plain strings
 * and numbers for timeouts, response codes, printer states and other names that this object only
 * declares.
 */
package com.evbelor.scales.app

import com.evbelor.scales.model.enum_.BarcodeCustomTextFieldType
import com.evbelor.scales.model.enum_.ForceEndOrderType
import com.evbelor.scales.model.enum_.SortingType
import com.tencent.mmkv.MMKV

/**
 * A singleton whose only mutable member is loginPassword, so its accessors can be called from
 * anywhere without construction. Stored values are found only by their key strings, so changing
 * any MMKV key string leaves values saved under the old string unreachable.
 */
object AppConstant {
    const val BASEURL = "http://10.10.45.2:7971/"


    // 业务轻量级数据存储
    const val MMKV_CHANGE_BASE_URL = "MMKV_CHANGE_BASE_URL"
    const val MMKV_MAIN_TASK_START = "MMKV_MAIN_TASK_START"
    const val MMKV_MAIN_FLOW_QUOTA_MET = "MMKV_MAIN_FLOW_QUOTA_MET"
    const val MMKV_MAIN_CUSTOM_MISSION_COMPLETED = "MMKV_MAIN_CUSTOM_MISSION_COMPLETED"
    const val MMKV_MAIN_SERVER_MISSION_COMPLETED = "MMKV_MAIN_SERVER_MISSION_COMPLETED"
    const val MMKV_MAIN_AUTO_CHECK_WEIGHT = "MMKV_MAIN_AUTO_CHECK_WEIGHT"

    // PLU 标签下载完成状态
    const val MMKV_MAIN_PLU_LABEL_DOWNLOAD_COMPLETED =
        "MMKV_MAIN_PLU_LABEL_DOWMLOAD_COMPLETED"

    const val MMKV_LOGIN_DEVICE_ACTIVATION_STATUS =
        "MMKV_LOGIN_DEVICE_ACTIVATION_STATUS"
    const val MMKV_LOGIN_ACCOUNT = "MMKV_LOGIN_ACCOUNT"
    /**
     * setLoginPassword does not write this key; the password accessors below use a field instead.
     */
    const val MMKV_LOGIN_PASSWORD = "MMKV_LOGIN_PASSWORD"
    const val MMKV_MAIN_PRINT_MODE = "MMKV_MAIN_PRINT_MODE"
    const val MMKV_PRINT_SETTING_PAPER_DETECTION = "MMKV_PRINT_SETTING_PAPER_DETECTION"
    const val MMKV_PRINT_SETTING_FRESH_DATE_MINUS_ONE_DAY =
        "MMKV_PRINT_SETTING_FRESH_DATE_MINUS_ONE_DAY"
    const val MMKV_PRINT_SETTING_VALID_DATE_MINUS_ONE_DAY =
        "MMKV_PRINT_SETTING_VALID_DATE_MINUS_ONE_DAY"
    const val MMKV_SERVER_CONFIG_FORCE_END_ORDER_MODE =
        "MMKV_SERVER_CONFIG_FORCE_END_ORDER_MODE"
    const val MMKV_SERVER_DEVICE_NUMBER = "MMKV_SERVER_DEVICE_NUMBER"
    const val MMKV_LABELELEMENT_LABELINDEX = "MMKV_LABELELEMENT_LABELINDEX"
    const val MMKV_LABELELEMENT_LABEL_INDEX_LAST_UPDATED_DATE =
        "MMKV_LABELELEMENT_LABEL_INDEX_LAST_UPDATED_DATE"

    const val MMKV_DETAIL_RECORD_UPLOAD_LAST_DATE =
        "MMKV_DETAIL_RECORD_UPLOAD_LAST_DATE"
    const val MMKV_KEY_MOUNT_PATH = "MMKV_KEY_MOUNT_PATH"
    const val MMKV_DAZHANG_DETAIL_RECORD_INDEX = "MMKV_DAZHANG_DETAIL_RECORD_INDEX"
    const val MMKV_REGCODE = "MMKV_REGCODE"
    const val MMKV_SORTING_TYPE = "MMKV_SORTING_TYPE"

    /**
     * The code is stored as an Int and getSortingType reads it back with decodeInt, so writer and
     * reader must both keep using Int for this key.
     */
    fun setSortingType(value: Int) {
        MMKV.defaultMMKV().encode(MMKV_SORTING_TYPE, value)
    }

    /**
     * An unset key yields SortingType.COUNT_MODE.value unless the caller passes another default;
     * once a value has been stored, it wins over any default.
     */
    fun getSortingType(defaultValue: Int = SortingType.COUNT_MODE.value): Int {
        return MMKV.defaultMMKV().decodeInt(MMKV_SORTING_TYPE, defaultValue)
    }


    const val MMKV_SORT_SETTING_IS_SUPER_SIGNAL =
        "MMKV_SORT_SETTING_IS_SUPER_SIGNAL"

    fun setIsSuperSignal(isSuperSignal: Boolean) {
        MMKV.defaultMMKV().encode(MMKV_SORT_SETTING_IS_SUPER_SIGNAL, isSuperSignal)
    }

    /**
     * There is no built-in default here, so each caller picks its own fallback, and two callers
     * passing different defaults will disagree until setIsSuperSignal has run once.
     */
    fun getIsSuperSignal(defaultValue: Boolean): Boolean {
        return MMKV.defaultMMKV().decodeBool(MMKV_SORT_SETTING_IS_SUPER_SIGNAL, defaultValue)
    }


    const val MMKV_SORT_SETTING_AUTO_FLOW_UPLOAD =
        "MMKV_SORT_SETTING_AUTO_FLOW_UPLOAD"

    fun setAutoFlowUploadEnabled(enabled: Boolean) {
        MMKV.defaultMMKV().encode(MMKV_SORT_SETTING_AUTO_FLOW_UPLOAD, enabled)
    }

    /**
     * Defaults to false, so automatic flow upload stays off until setAutoFlowUploadEnabled(true)
     * is stored.
     */
    fun getAutoFlowUploadEnabled(defaultValue: Boolean = false): Boolean {
        return MMKV.defaultMMKV().decodeBool(MMKV_SORT_SETTING_AUTO_FLOW_UPLOAD, defaultValue)
    }
    
    const val MMKV_SORT_SETTING_AUTO_FLOW_UPLOAD_THRESHOLD =
        "MMKV_SORT_SETTING_AUTO_FLOW_UPLOAD_THRESHOLD"

    fun setAutoFlowUploadThreshold(threshold: Int) {
        MMKV.defaultMMKV().encode(MMKV_SORT_SETTING_AUTO_FLOW_UPLOAD_THRESHOLD, threshold)
    }

    /**
     * Like getIsSuperSignal, the fallback comes only from the caller; no threshold value is built
     * in.
     */
    fun getAutoFlowUploadThreshold(defaultValue: Int): Int {
        return MMKV.defaultMMKV().decodeInt(MMKV_SORT_SETTING_AUTO_FLOW_UPLOAD_THRESHOLD, defaultValue)
    }

    const val MMKV_SORT_SETTING_STANDARD_PRINT_UNITPRICE_UNIT_MODE =
        "MMKV_SORT_SETTING_STANDARD_PRINT_UNITPRICE_UNIT_MODE"

    fun setStandardPrintUnitPriceUnitMode(value: Int) {
        MMKV.defaultMMKV().encode(MMKV_SORT_SETTING_STANDARD_PRINT_UNITPRICE_UNIT_MODE, value)
    }

    fun getStandardPrintUnitPriceUnitMode(defaultValue: Int): Int {
        return MMKV.defaultMMKV()
            .decodeInt(MMKV_SORT_SETTING_STANDARD_PRINT_UNITPRICE_UNIT_MODE, defaultValue)
    }

    const val MMKV_SORT_SETTING_TOTAL_PRICE_PRECISION =
        "MMKV_SORT_SETTING_TOTAL_PRICE_PRECISION"

    /**
     * Precision is kept as text, not a number, so any parsing or validation happens where the
     * value is used.
     */
    fun setTotalPricePrecision(precision: String) {
        MMKV.defaultMMKV().encode(MMKV_SORT_SETTING_TOTAL_PRICE_PRECISION, precision)
    }

    /**
     * Declared String?, unlike getMainPrintMode, so a null from decodeString reaches the caller
     * unchanged; while the key is unset, the non-null defaultValue comes back.
     */
    fun getTotalPricePrecision(defaultValue: String): String? {
        return MMKV.defaultMMKV()
            .decodeString(MMKV_SORT_SETTING_TOTAL_PRICE_PRECISION, defaultValue)
    }

    const val MMKV_SORT_SETTING_TOTAL_PRICE_ROUNDING_MODE =
        "MMKV_SORT_SETTING_TOTAL_PRICE_ROUNDING_MODE"

    fun setTotalPriceRoundingMode(roundingMode: String) {
        MMKV.defaultMMKV().encode(MMKV_SORT_SETTING_TOTAL_PRICE_ROUNDING_MODE, roundingMode)
    }

    /**
     * Same nullable contract as getTotalPricePrecision; the string is returned exactly as written,
     * with no check that it names a valid rounding mode.
     */
    fun getTotalPriceRoundingMode(defaultValue: String): String? {
        return MMKV.defaultMMKV()
            .decodeString(MMKV_SORT_SETTING_TOTAL_PRICE_ROUNDING_MODE, defaultValue)
    }

    const val MMKV_SORT_SETTING_SORT_WITH_BATCH_NUMBER =
        "MMKV_SORT_SETTING_SORT_WITH_BATCH_NUMBER"

    fun setSortWithBatchNumber(enabled: Boolean) {
        MMKV.defaultMMKV().encode(MMKV_SORT_SETTING_SORT_WITH_BATCH_NUMBER, enabled)
    }

    fun getSortWithBatchNumber(defaultValue: Boolean): Boolean {
        return MMKV.defaultMMKV().decodeBool(MMKV_SORT_SETTING_SORT_WITH_BATCH_NUMBER, defaultValue)
    }

    /**
     * Four independent slots, each under its own key; all four getters share the same default, so
     * unset slots all report the same field type.
     */
    const val MMKV_SORT_SETTING_BARCODE_CUSTOMTEXT1 =
        "MMKV_SORT_SETTING_BARCODE_CUSTOMTEXT1"
    const val MMKV_SORT_SETTING_BARCODE_CUSTOMTEXT2 =
        "MMKV_SORT_SETTING_BARCODE_CUSTOMTEXT2"
    const val MMKV_SORT_SETTING_BARCODE_CUSTOMTEXT3 =
        "MMKV_SORT_SETTING_BARCODE_CUSTOMTEXT3"
    const val MMKV_SORT_SETTING_BARCODE_CUSTOMTEXT4 =
        "MMKV_SORT_SETTING_BARCODE_CUSTOMTEXT4"

    /**
     * An unset key returns BarcodeCustomTextFieldType.DEVICE_ID.des. If decodeString yields null
     * anyway, the result becomes an empty string rather than defaultValue, which is where this
     * differs from getMainPrintMode.
     */
    fun getBarcodeCustomText1(defaultValue: String = BarcodeCustomTextFieldType.DEVICE_ID.des ): String {
        return MMKV.defaultMMKV().decodeString(MMKV_SORT_SETTING_BARCODE_CUSTOMTEXT1, defaultValue) ?: ""
    }
    fun setBarcodeCustomText1(value: String) {
        MMKV.defaultMMKV().encode(MMKV_SORT_SETTING_BARCODE_CUSTOMTEXT1, value)
    }
    fun getBarcodeCustomText2(defaultValue: String = BarcodeCustomTextFieldType.DEVICE_ID.des): String {
        return MMKV.defaultMMKV().decodeString(MMKV_SORT_SETTING_BARCODE_CUSTOMTEXT2, defaultValue) ?: ""
    }
    fun setBarcodeCustomText2(value: String) {
        MMKV.defaultMMKV().encode(MMKV_SORT_SETTING_BARCODE_CUSTOMTEXT2, value)
    }
    fun getBarcodeCustomText3(defaultValue: String = BarcodeCustomTextFieldType.DEVICE_ID.des): String {
        return MMKV.defaultMMKV().decodeString(MMKV_SORT_SETTING_BARCODE_CUSTOMTEXT3, defaultValue) ?: ""
    }
    fun setBarcodeCustomText3(value: String) {
        MMKV.defaultMMKV().encode(MMKV_SORT_SETTING_BARCODE_CUSTOMTEXT3, value)
    }
    fun getBarcodeCustomText4(defaultValue: String = BarcodeCustomTextFieldType.DEVICE_ID.des): String {
        return MMKV.defaultMMKV().decodeString(MMKV_SORT_SETTING_BARCODE_CUSTOMTEXT4, defaultValue) ?: ""
    }
    fun setBarcodeCustomText4(value: String) {
        MMKV.defaultMMKV().encode(MMKV_SORT_SETTING_BARCODE_CUSTOMTEXT4, value)
    }


    /**
     * The task-start, flow-quota, custom-mission and server-mission flags each use their own key
     * and are independent. Setting one never clears another, so a reset must write each flag
     * separately.
     */
    fun setStatusTaskStart(enabled: Boolean) {
        MMKV.defaultMMKV().encode(MMKV_MAIN_TASK_START, enabled)
    }

    fun getStatusTaskStart(defaultValue: Boolean): Boolean {
        return MMKV.defaultMMKV().decodeBool(MMKV_MAIN_TASK_START, defaultValue)
    }


    fun setStatusFlowQuotaMet(enabled: Boolean) {
        MMKV.defaultMMKV().encode(MMKV_MAIN_FLOW_QUOTA_MET, enabled)
    }

    fun getStatusFlowQuotaMet(defaultValue: Boolean): Boolean {
        return MMKV.defaultMMKV().decodeBool(MMKV_MAIN_FLOW_QUOTA_MET, defaultValue)
    }

    fun setStatusCustomMissionCompleted(enabled: Boolean) {
        MMKV.defaultMMKV().encode(MMKV_MAIN_CUSTOM_MISSION_COMPLETED, enabled)
    }

    fun getStatusCustomMissionCompleted(defaultValue: Boolean): Boolean {
        return MMKV.defaultMMKV().decodeBool(MMKV_MAIN_CUSTOM_MISSION_COMPLETED, defaultValue)
    }


    fun setStatusServerMissionCompleted(enabled: Boolean) {
        MMKV.defaultMMKV().encode(MMKV_MAIN_SERVER_MISSION_COMPLETED, enabled)
    }

    fun getStatusServerMissionCompleted(defaultValue: Boolean): Boolean {
        return MMKV.defaultMMKV().decodeBool(MMKV_MAIN_SERVER_MISSION_COMPLETED, defaultValue)
    }

    /**
     * The key string behind this constant spells DOWMLOAD, although the constant name spells
     * DOWNLOAD. Saved values are found only under that string, so it must stay exactly as written.
     */
    fun setStatusPluLabDownCompleted(value: Boolean) {
        MMKV.defaultMMKV().encode(MMKV_MAIN_PLU_LABEL_DOWNLOAD_COMPLETED, value)
    }

    fun getStatusPluLabDownCompleted(defaultValue: Boolean): Boolean {
        return MMKV.defaultMMKV().decodeBool(MMKV_MAIN_PLU_LABEL_DOWNLOAD_COMPLETED, defaultValue)
    }

    fun setLoginAccount(loginAccount: String) {
        MMKV.defaultMMKV().encode(MMKV_LOGIN_ACCOUNT, loginAccount)
    }

    /**
     * Returns String?, so callers must handle null even though a non-null default is supplied.
     */
    fun getLoginAccount(defaultValue: String): String? {
        return MMKV.defaultMMKV().decodeString(MMKV_LOGIN_ACCOUNT, defaultValue)
    }

    /** Kept for this process only, never written to the key-value file. */
    private var loginPassword: String? = null

    fun setLoginPassword(loginPassword: String) {
        this.loginPassword = loginPassword
    }

    /**
     * The value is read back exactly as setLoginPassword stored it in this process.
     */
    fun getLoginPassword(defaultValue: String): String? {
        // The field starts null in every new process, so the first read returns defaultValue.
        // Because defaultValue is non-null, this never actually returns null despite the declared
        // String?.
        return loginPassword ?: defaultValue
    }



    fun setMainPrintMode(value: String) {
        MMKV.defaultMMKV().encode(MMKV_MAIN_PRINT_MODE, value)
    }

    /**
     * The trailing ?: defaultValue turns the nullable decode result into a non-null String, so
     * callers never see null here.
     */
    fun getMainPrintMode(defaultValue: String): String {
        return MMKV.defaultMMKV().decodeString(MMKV_MAIN_PRINT_MODE, defaultValue)
            ?: defaultValue
    }

    fun setPaperDetectionEnabled(enabled: Boolean) {
        MMKV.defaultMMKV().encode(MMKV_PRINT_SETTING_PAPER_DETECTION, enabled)
    }

    fun getPaperDetectionEnabled(defaultValue: Boolean): Boolean {
        return MMKV.defaultMMKV().decodeBool(MMKV_PRINT_SETTING_PAPER_DETECTION, defaultValue)
    }

    // 新鲜期提前一天
    fun setFreshDateMinusOneDay(enabled: Boolean) {
        MMKV.defaultMMKV().encode(MMKV_PRINT_SETTING_FRESH_DATE_MINUS_ONE_DAY, enabled)
    }

    /**
     * Defaults to false, so the fresh date is left unshifted until the option is explicitly
     * enabled.
     */
    fun getFreshDateMinusOneDay(defaultValue: Boolean = false): Boolean {
        return MMKV.defaultMMKV().decodeBool(MMKV_PRINT_SETTING_FRESH_DATE_MINUS_ONE_DAY, defaultValue)
    }

    // 有效期提前一天
    fun setValidDateMinusOneDay(enabled: Boolean) {
        MMKV.defaultMMKV().encode(MMKV_PRINT_SETTING_VALID_DATE_MINUS_ONE_DAY, enabled)
    }

    fun getValidDateMinusOneDay(defaultValue: Boolean = false): Boolean {
        return MMKV.defaultMMKV().decodeBool(MMKV_PRINT_SETTING_VALID_DATE_MINUS_ONE_DAY, defaultValue)
    }



    fun setForceEndOrderMode(value: Int) {
        MMKV.defaultMMKV().encode(MMKV_SERVER_CONFIG_FORCE_END_ORDER_MODE, value)
    }

    /**
     * An unset key yields 3 (SERVER_REVIEW). Stored values are plain Ints with no range check, so any integer
     * written here is returned unchanged.
     */
    fun getForceEndOrderMode(defaultValue: Int = ForceEndOrderType.SERVER_REVIEW.value): Int {
        return MMKV.defaultMMKV().decodeInt(MMKV_SERVER_CONFIG_FORCE_END_ORDER_MODE, defaultValue)
    }

    fun setDeviceNumber(value: String) {
        MMKV.defaultMMKV().encode(MMKV_SERVER_DEVICE_NUMBER, value)
    }

    /**
     * An unset key yields the string "01"; as with getMainPrintMode, the elvis fallback makes the
     * result non-null.
     */
    fun getDeviceNumber(defaultValue: String = "01"): String {
        return MMKV.defaultMMKV().decodeString(MMKV_SERVER_DEVICE_NUMBER, defaultValue)
            ?: defaultValue
    }

    fun setLabelElementLabelIndex(value: Int) {
        MMKV.defaultMMKV().encode(MMKV_LABELELEMENT_LABELINDEX, value)
    }

    /**
     * An unset key yields 1, not 0, and callers cannot choose a different default.
     */
    fun getLabelElementLabelIndex(): Int {
        return MMKV.defaultMMKV().decodeInt(MMKV_LABELELEMENT_LABELINDEX, 1)
    }

    fun setLabelIndexLastUpdatedDate(value: String) {
        MMKV.defaultMMKV().encode(MMKV_LABELELEMENT_LABEL_INDEX_LAST_UPDATED_DATE, value)
    }

    fun getLabelIndexLastUpdatedDate(): String? {
        // Returns a fixed literal string while the key is unset; the return type stays String?, so
        // callers still need a null branch.
        return MMKV.defaultMMKV().decodeString(MMKV_LABELELEMENT_LABEL_INDEX_LAST_UPDATED_DATE, "1999-12-12")
    }

    /**
     * These three key strings are lowercase, unlike the others; keys are matched exactly, so these
     * strings must be used as written.
     */
    const val MMKV_MANUAL_BATCH_NUMBERS = "manual_batch_numbers"
    const val MMKV_MANUAL_PERSONNEL = "manual_personnel"
    const val MMKV_CHECKED_PERSONNEL = "checked_personnel"

    fun setManualBatchNumbers(value: String) {
        MMKV.defaultMMKV().encode(MMKV_MANUAL_BATCH_NUMBERS, value)
    }
    /**
     * Both an unset key and a null decode come back as an empty string, so callers cannot tell an
     * empty saved value from no saved value. The same holds for getManualPersonnel and
     * getCheckedPersonnel.
     */
    fun getManualBatchNumbers(): String {
        return MMKV.defaultMMKV().decodeString(MMKV_MANUAL_BATCH_NUMBERS, "") ?: ""
    }
    fun setManualPersonnel(value: String) {
        MMKV.defaultMMKV().encode(MMKV_MANUAL_PERSONNEL, value)
    }
    fun getManualPersonnel(): String {
        return MMKV.defaultMMKV().decodeString(MMKV_MANUAL_PERSONNEL, "") ?: ""
    }
    fun setCheckedPersonnel(value: String) {
        MMKV.defaultMMKV().encode(MMKV_CHECKED_PERSONNEL, value)
    }
    fun getCheckedPersonnel(): String {
        return MMKV.defaultMMKV().decodeString(MMKV_CHECKED_PERSONNEL, "") ?: ""
    }

    // KEY
    const val KEY_MAIN_WEIGHT_STABLE = "KEY_MAIN_WEIGHT_STABLE"
    /**
     * None of the KEY_ constants is read or written through MMKV by this object; they are only
     * names for callers to share.
     */
    const val KEY_MAIN_WEIGHT_INSTANTANEOUS = "KEY_MAIN_WEIGHT_INSTANTANEOUS"
    const val KEY_MAIN_WEIGHT_CHANGE_GOODS = "KEY_MAIN_WEIGHT_CHANGE_GOODS"
    const val KEY_MAIN_WEIGHT_CONNECT_STATUS = "KEY_MAIN_WEIGHT_CONNECT_STATUS"
    const val KEY_MAIN_PRINTER_CONNECT_STATUS = "KEY_MAIN_PRINTER_CONNECT_STATUS"
    const val KEY_ERROR_MSG = "KEY_ERROR_MSG"
    const val KEY_MAIN_RETURN_TO_TASKLIST = "KEY_MAIN_RETURN_TO_TASKLIST"
    const val KEY_PRINTER_PRINT_STATUS_ERROR = "KEY_PRINTER_PRINT_STATUS_ERROR"
    const val KEY_MAIN_SELECT_TASK_ID = "KEY_MAIN_SELECT_TASK_ID"
    const val KEY_SETTING_AUTO_FLOW_UPLOAD_ENABLED = "KEY_SETTING_AUTO_FLOW_UPLOAD_ENABLED"
    const val KEY_MAIN_ROLLBACK_SUCCESS = "KEY_MAIN_ROLLBACK_SUCCESS"
    const val KEY_MAIN_UPLOAD_FLOW_RECORD_WEIGHT = "KEY_MAIN_UPLOAD_FLOW_RECORD_WEIGHT"
    const val KEY_MAIN_UPLOAD_FLOW_RECORD_COUNT = "KEY_MAIN_UPLOAD_FLOW_RECORD_COUNT"
    
    // 多标签打印流水记录相关key
    const val KEY_MAIN_PRINT_MULTIPLE_LABELS_FLOW_RECORD = "KEY_MAIN_PRINT_MULTIPLE_LABELS_FLOW_RECORD"


    /**
     * Returns false until setDevActStatus(true) has been stored, since no caller-supplied default
     * is accepted.
     */
    fun getDevActStatus(): Boolean {
        return MMKV.defaultMMKV().decodeBool(MMKV_LOGIN_DEVICE_ACTIVATION_STATUS, false)
    }

    fun setDevActStatus(value: Boolean) {
        MMKV.defaultMMKV().encode(MMKV_LOGIN_DEVICE_ACTIVATION_STATUS, value)
    }

    const val GLOBAL_TAG = "SmartScale"

    // 弹窗动画时间
    const val POPUP_ANIMATION_DURATION = 200L

    // 重量
    const val NET_WEIGHT_UNIT = "NET_WEIGHT_UNIT"


    // 称重流水查询参数
    const val SELECT_REFERENCE_PROVINCE_POSITION =
        "SELECT_REFERENCE_PROVINCE_POSITION" // 选择称重发运地省的位置
    const val SELECT_REFERENCE_CITY_POSITION =
        "SELECT_REFERENCE_CITY_POSITION" // 选择称重发运地市的位置
    const val SELECT_USE_PROVINCE_POSITION =
        "SELECT_USE_PROVINCE_POSITION" // 选择称重收货地省的位置
    const val SELECT_USE_CITY_POSITION = "SELECT_USE_CITY_POSITION" // 选择称重收货地市的位置


    // 称的类型 算两个的的意思是：重量 + 单价
    const val SCALE_TYPE_ONE_PLUS_ONE = 1


    /**
     * Seconds, the OkHttp client's timeouts (NetworkModule). With these values a connect attempt
     * gives up sooner than a read or write.
     */
    const val CONNECT_TIME_OUT = 10L
    const val READ_TIME_OUT = 30L
    const val WRITE_TIME_OUT = 30L

    //http响应码
    const val HTTP_CODE_SUCCESS = 200
    const val HTTP_CODE_SUCCESS_2 = 105
    const val HTTP_CODE_TOKEN_EXPIRATION = 212
    // 称的工作模式
    const val WEIGHT_MODE = "WEIGHT_MODE"

    const val BUSINESS_SELECT_WORK_ORDER_NUMBER = "BUSINESS_SELECT_WORK_ORDER_NUMBER"

    //设备注册站点
    const val HPRT_REGDEVICE_URL = "http://devreg.example/"

    //设置风级
    const val SET_WIND_LEVEL = "SET_WIND_LEVEL"


    // 打印机状态
    const val PRINTER_SUCCESS = "PRINTER_SUCCESS"
    const val PRINTER_READY = "PRINTER_READY"
    const val PRINTER_ERROR_PRINT_FAIL = "PRINTER_ERROR_PRINT_FAIL" //打印失败
    const val PRINTER_ERROR_BUSY = "PRINTER_ERROR_BUSY" //忙碌中
    const val PRINTER_ERROR_UNCAP = "PRINTER_ERROR_UNCAP" //压盖或者裁刀异常
    const val PRINTER_ERROR_POSITION = "PRINTER_ERROR_POSITION" //打印位置异常
    const val PRINTER_ERROR_HIGH_TEMPERATURE = "PRINTER_ERROR_HIGH_TEMPERATURE" // 打印机温度过高
    const val PRINTER_ERROR_MISS_PAPER = "PRINTER_ERROR_MISS_PAPER" // 打印机缺纸
    const val PRINTER_ERROR_NOT_RESPONDING = "PRINTER_ERROR_NOT_RESPONDING" //打印机无反馈
    const val PRINTER_ERROR_NOT_TAKE_PAPER = "PRINTER_ERROR_NOT_TAKE_PAPER" // 未执行取纸动作
    const val PRINTER_ERROR_LFC_NOT_FOUND = "PRINTER_ERROR_LFC_NOT_FOUND" // 未找到送纸宏
    /**
     * The string value is spelled differently from the constant name, so comparisons must use the
     * constant rather than a retyped literal.
     */
    const val PRINTER_ERROR_UNKNOWN = "PRINTER_ERROR_UNKNOW"

}
