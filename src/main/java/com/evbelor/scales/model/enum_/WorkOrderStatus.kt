package com.evbelor.scales.model.enum_

enum class WorkOrderStatus(val des:String){
    PENDING_PROCESS("待加工"),
    OUT_STOCK("缺货"),
    FINISH("已完成"),
    GRAB("任务领取");

    companion object {
        fun getObjectFromDes(des:String): WorkOrderStatus {
            return WorkOrderStatus.entries.find{it.des==des } ?: WorkOrderStatus.PENDING_PROCESS
        }

        /**
         * Labels keep declaration order, so a list index matches the entry's ordinal.
         */
        fun getAllDes(): List<String> {
            return WorkOrderStatus.entries.map { it.des }
        }
    }
}
