package com.evbelor.scales.model.enum_

enum class SearchType(val des:String,val value:Int){
    CUSTOMER_NUMBER("客户编号",0),
    CUSTOMER_NAME("客户名称",1),
    WORK_ORDER_NUMBER("加工单编号",2),
    LF_CODE("生鲜码",3),
    GOODS_NAME("商品名称",4);

    companion object {
        fun getObjectFromDes(des:String): SearchType {
            return SearchType.entries.find{it.des==des } ?: WORK_ORDER_NUMBER
        }

        fun getObjectFromValue(value:Int): SearchType {
            // For example, code 7 or -1 matches no entry and yields WORK_ORDER_NUMBER.
            return SearchType.entries.find{it.value==value } ?: WORK_ORDER_NUMBER
        }

        fun getAllDes(): List<String> {
            return SearchType.entries.map{it.des}
        }
    }
}
