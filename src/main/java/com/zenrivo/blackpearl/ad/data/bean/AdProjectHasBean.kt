/*
 * Maps each row of the Room table ad_project to an object pairing a showId string with a showTime
 * string; id stays null until Room generates it on insert.
 */
package com.zenrivo.blackpearl.ad.data.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ad_project")
data class AdProjectHasBean(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,

    @ColumnInfo(name = "showId")
    var showId: String,

    @ColumnInfo(name = "showTime")
    var showTime: String
)
