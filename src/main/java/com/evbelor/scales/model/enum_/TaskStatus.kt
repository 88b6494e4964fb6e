package com.evbelor.scales.model.enum_

enum class TaskStatus(val des:String,val value:Int){
    PENDING_PRODUCTION("待排产",1),
    PENDING_PROCESS("待加工",2),
    IN_PROCESS("加工中",3),
    FINISH("已完成",4),
    OUT_STOCK("缺货",5);
    companion object {
        fun getObjectFromDes(des:String): TaskStatus {
            return TaskStatus.entries.find{it.des==des } ?: TaskStatus.PENDING_PROCESS
        }
        fun getObjectFromValue(value:Int): TaskStatus {
            // Codes run from 1 to 5, so 0 or any other unknown code yields PENDING_PROCESS.
            return TaskStatus.entries.find{it.value==value } ?: TaskStatus.PENDING_PROCESS
        }

        fun getAllDes(): List<String> {
            return TaskStatus.entries.map { it.des }
        }
    }
}
