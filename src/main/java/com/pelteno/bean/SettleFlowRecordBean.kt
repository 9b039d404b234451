package com.pelteno.bean

/**
 * 变现流水
 */
data class SettleFlowRecordBean(
    var name:String,
    var time:String ,
    var money:String
)
