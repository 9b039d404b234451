/*
 * One display row: label, signed amount text and time text.
 */
package com.pelteno.ui.mine.activity

data class CashDetailAdapterBean(
    var name: String?,
    var sum: String?,
    var time: String?
)
