/*
 * Room row for one downloaded novel in download_novel, keyed by id, with the novel itself held as
 * text alongside its local path.
 */
package com.zenrivo.blackpearl.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "download_novel"
)
data class DownloadNovelEntity(
        @PrimaryKey
        @ColumnInfo(name = "id") val id: Long,
        @ColumnInfo(name = "updateAt") val updateAt: Long,
        @ColumnInfo(name = "count") val count: Int? = 0,
        @ColumnInfo(name = "size") val size: Long? = 0,
        @ColumnInfo(name = "localUpdateTime") val localUpdateTime: Long? = System.currentTimeMillis(),
        @ColumnInfo(name = "localPath") val localPath: String,
        @ColumnInfo(name = "novel") val novel: String
)
