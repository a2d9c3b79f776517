/*
 * Row of search_history. The id stays null until Room generates it on insert, and owner defaults
 * to 0, which is what the DAO's guest queries select.
 */
package com.zenrivo.blackpearl.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
data class SearchHistory(
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) var id: Long? = null,
    @ColumnInfo(name = "content") val content: String,
    @ColumnInfo(name = "lastTime") var lastTime: Long,
    @ColumnInfo(name = "hitCount") var hitCount: Long? = null,
    @ColumnInfo(name = "owner") var owner: Long? = 0
)
