/*
 * Immutable holder for a ticket with its identifying keys, expiry and update times.
 */
package com.bytedance.sdk.open.aweme.openticket.openmodel

class AccessTicketData(
    val clientKey: String,
    val openId: String,
    val ticket: String,
    val expireTime: Long,
    val updateTimeStamp: Long
) {
    /**
     * True while expireTime, compared as epoch seconds, is later than the current time.
     */
    val isExpire: Boolean
        get() = expireTime > System.currentTimeMillis() / 1000
}
