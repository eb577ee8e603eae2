/*
 * Reply from the usage-log endpoint, holding a list of entries under errors.
 */
package com.ixdetix.bless.licensing.api.response

data class UserLogResponse(val errors: List<UserLogResponseDevices>)
