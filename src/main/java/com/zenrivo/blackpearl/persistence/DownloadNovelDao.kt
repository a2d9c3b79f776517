package com.zenrivo.blackpearl.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Room access to download_novel. It observes all rows newest-first by localUpdateTime, queries by
 * id either as a list or as a single row, inserts with REPLACE and deletes by entity list, by id
 * or all at once.
 */
@Dao
interface DownloadNovelDao {
    @Query("SELECT * FROM download_novel order by localUpdateTime desc")
    fun observeAll(): LiveData<List<DownloadNovelEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(novel: DownloadNovelEntity):Long

    @Query("SELECT * FROM download_novel")
    fun queryAll(): List<DownloadNovelEntity>

    /**
     * Returns an empty list when no row has that id, so callers can test for absence without a
     * nullable single result.
     */
    @Query("SELECT * FROM download_novel WHERE id = :id")
    fun queryListById(id:Long):List<DownloadNovelEntity>

    @Query("SELECT * FROM download_novel WHERE id = :id")
    fun queryById(id:Long): DownloadNovelEntity

    /**
     * Rows are matched by primary key, and the returned Int is the number of rows actually
     * deleted.
     */
    @Delete
    fun deleteList(novels: List<DownloadNovelEntity>):Int

    @Query("DELETE  FROM download_novel where id = :novelId")
    fun deleteById(novelId: Long)

    @Query("DELETE FROM download_novel")
    fun deleteAll()

}
