/*
 * Event carrying the order status whose orders changed.
 */
package com.pelteno.ui.mine.fragment

data class OrderUpdateStatusEvent(val status: Int)
