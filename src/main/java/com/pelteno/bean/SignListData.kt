/*
 * Mutable holder with snake_case fields, all nullable and without defaults, so each must be
 * passed, possibly as null, when constructing.
 */
package com.pelteno.bean

data class SignListData(
    var after_image: String?,
    var before_image: String?,
    var coin: String?,
    var create_time_text: String?,
    var id: Int?,
    var is_sign: Boolean?,
    var name: String?,
    var sign_time: String?,
    var status_text: String?,
    var update_time_text: String?,
    var weigh: Int?,
)
