/*
 * Room row for one downloaded chapter, keyed by chapter id and tied to its novel through novelId.
 */
package com.zenrivo.blackpearl.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "download_chapter"
)
data class DownloadChapterEntity(
        @PrimaryKey
        @ColumnInfo(name = "id") val id: Long,
        @ColumnInfo(name = "novelId") val novelId: Long,
        @ColumnInfo(name = "updateAt") val updateAt: Long,
        @ColumnInfo(name = "sort") var sort: Long?,
        @ColumnInfo(name = "localPath") val localPath: String,
        @ColumnInfo(name = "chapter") val chapter: String
)
