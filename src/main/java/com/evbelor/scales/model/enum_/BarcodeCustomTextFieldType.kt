/*
 * Maps display labels to barcode custom field kinds and back; any label with no exact match
 * resolves to NONE, so lookups never fail.
 */
package com.evbelor.scales.model.enum_

enum class BarcodeCustomTextFieldType(val des: String){
    DEVICE_ID("设备标识"),
    COUNT_FLAG("计数标志"),
    NONE("无");
    companion object {
        fun fromLabel(des:String): BarcodeCustomTextFieldType {
            return entries.find{it.des==des } ?: BarcodeCustomTextFieldType.NONE
        }

        fun getAllLabels(): List<String>{
            return entries.map { it.des }
        }
    }
}
