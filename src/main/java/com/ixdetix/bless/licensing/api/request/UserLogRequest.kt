/*
 * JSON body entry for one usage-log record sent to addUsageLog.
 */
package com.ixdetix.bless.licensing.api.request

data class UserLogRequest(
        val userId: String,
        val packageName: String,
        val timeStamp: Long,
        val date: String
)
