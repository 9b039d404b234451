/*
 * Holds one video entry as a data class; every property is a nullable var, so each can be absent
 * or reassigned after construction.
 */
package com.pelteno.bean

data class VideoListDataBean(
    var follow_status: Int?,
    var id: Int?,
    var img: String?,
    var info: String?,
    var keyword: String?,
    var name: String?,
    var shortplay_id: Int?,
    var source: Int?,
    var story: String?,
    var text: String?,
    var type: String?,
    var type_data: List<String>?,
    var vid: Int?,
    var num: Int?
)
