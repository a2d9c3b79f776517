/*
 * Maps rows of the user table keyed by id. Only id, name, portrait and gender are non-null Kotlin
 * types, so the other columns may hold NULL. UserDao updates coin and stars in place by id and
 * reads the table as a single row.
 */
package com.zenrivo.blackpearl.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val  id : Long,
    @ColumnInfo(name = "name") val name : String,
    @ColumnInfo(name = "portrait") val portrait : String,
    @ColumnInfo(name = "gender") val gender : String,
    @ColumnInfo(name = "authorName") val authorName : String?,
    @ColumnInfo(name = "vip") val vip : Int?,
    @ColumnInfo(name = "expireAt") val expireAt : Long?,
    @ColumnInfo(name = "stars") val stars : Int?,
    @ColumnInfo(name = "phone") val phone : String?,
    @ColumnInfo(name = "coin") val coin : Int?,
    @ColumnInfo(name = "payText") val payText : String?,
    @ColumnInfo(name = "registerDate") val registerDate : String?,
    @ColumnInfo(name = "recharge_times") val recharge_times: String?
)
