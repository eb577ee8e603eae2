/*
 * Extensions that copy a row with its synced flag set and build its "id-date" key.
 */
package com.ixdetix.bless.db.entities

fun LoggedUserEntity.syncedCopy(): LoggedUserEntity = this.copy(isSynced = true)

fun LoggedUserEntity.associativeString(): String = "${this.id}-${this.date}"
