package com.zenrivo.blackpearl.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Maps the drafts table; the columns are those migration7To8 creates.
 */
@Entity(tableName = "drafts")
class DraftEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "content") val content: String,
    @ColumnInfo(name = "workId") val workId: Long,
    @ColumnInfo(name = "chapeterId") val chapeterId: Long?,
    @ColumnInfo(name = "editedAt") val editedAt: Long?
)
