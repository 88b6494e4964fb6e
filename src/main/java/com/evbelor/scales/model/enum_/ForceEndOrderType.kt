package com.evbelor.scales.model.enum_

enum class ForceEndOrderType(val des:String,val value:Int){
    ONLY_SERVER("只允许平台操作",0),
    ALLOW_CLIENT("允许秤端操作",1),
    ALLOW_CLIENT_WITH_PASSWORD("允许秤端输入密码操作",2),
    SERVER_REVIEW("后台审核",3);

    companion object {
        fun getObjectFromDes(des:String): ForceEndOrderType {
            return ForceEndOrderType.entries.find{it.des==des } ?: ForceEndOrderType.ONLY_SERVER
        }
        fun getObjectFromValue(value:Int): ForceEndOrderType {
            return ForceEndOrderType.entries.find{it.value==value } ?: ForceEndOrderType.ONLY_SERVER
        }

        /**
         * Labels come in declaration order, so a list index equals the entry's ordinal, which here
         * also equals its value (0 to 3).
         */
        fun getAllDes(): List<String> {
            return ForceEndOrderType.entries.map { it.des }
        }
    }
}
