/*
 * Room row for one reading-history entry in history, keyed by id. lastTime and lastPos track where
 * reading stopped.
 */
package com.zenrivo.blackpearl.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = HistoryEntity.TABLE_NAME)
data class HistoryEntity (
    @PrimaryKey
    @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "authorName") val authorName: String?,
    @ColumnInfo(name = "typeName") val typeName:String?,
    @ColumnInfo(name = "brief") val brief: String?,
    @ColumnInfo(name = "coverUrl") val coverUrl: String?,
    @ColumnInfo(name = "lastTime") var lastTime: Long,
    @ColumnInfo(name = "lastPos") var lastPos: ChapterWithLastPos? = null,
    @ColumnInfo(name = "wordCount") var wordCount: Long,
    @ColumnInfo(name = "owner") var owner: Long? = 0L
) {
    companion object {
        const val TABLE_NAME = "history"
    }
}
