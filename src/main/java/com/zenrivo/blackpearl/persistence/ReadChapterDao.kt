/*
 * Stores read-chapter rows keyed by id, replacing them when they are inserted again. Rows can be
 * cut down to a single readTime value and counted per readTime.
 */
package com.zenrivo.blackpearl.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReadChapterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ReadChapterRecord)

    @Query("delete  FROM t_readchapter WHERE readTime <> :readTime")
    fun deleteByReadTimeNot(readTime: Long)

    @Query("SELECT count(*) FROM t_readchapter WHERE readTime= :readTime")
    fun countByReadTime(readTime: Long): Long
}
