/*
 * Row of t_readchapter, with a chapter id as primary key and a mutable readTime.
 */
package com.zenrivo.blackpearl.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "t_readchapter")
data class ReadChapterRecord(
    @PrimaryKey
    @ColumnInfo(name = "id") val  id: Long,
    @ColumnInfo(name = "readTime") var readTime:Long
)
