/*
 * Converts a stored logged-user database entity into the usage-log request body, copying user ID,
 * package name, timestamp and date unchanged.
 */
package com.ixdetix.bless.licensing.api.mapper

import com.ixdetix.bless.db.entities.LoggedUserEntity
import com.ixdetix.bless.licensing.api.request.UserLogRequest

object UserLogRequestMapper {

    fun fromUserEntity(userEntity: LoggedUserEntity): UserLogRequest {
        return UserLogRequest(
                userId = userEntity.userId,
                packageName = userEntity.packageName,
                timeStamp = userEntity.timeStamp,
                date = userEntity.date
        )
    }

}
