package com.evbelor.scales.model.enum_

enum class SortingType(val des:String,val key:String,val value:Int){
    COUNT_MODE("计数模式","countMode",1),
    WEIGHT_MODE("计重模式","weightMode",2),
    NONE("无","none",0);

    companion object {
        fun getObjectFromDes(des: String): SortingType {
            return SortingType.entries.find { it.des == des } ?: SortingType.NONE
        }

        fun getObjectFromKey(key: String): SortingType {
            return SortingType.entries.find { it.key == key } ?: SortingType.NONE
        }

        fun getObjectFromValue(value:Int): SortingType {
            return SortingType.entries.find{it.value==value } ?: SortingType.NONE
        }

        /**
         * NONE is declared last, so its label ends this list even though its code, 0, is the
         * lowest.
         */
        fun getAllDes(): List<String> {
            return SortingType.entries.map{it.des}
        }
    }
}
