/*
 * Mutable holder pairing a nullable integer code with a nullable message.
 */
package com.pelteno.bean

data class SignBean(
    var code: Int?,
    var msg: String?,
)
