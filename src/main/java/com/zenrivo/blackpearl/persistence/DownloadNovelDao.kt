package com.zenrivo.blackpearl.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DownloadNovelDao {
    /**
     * In descending order SQLite places rows with null localUpdateTime last.
     */
    @Query("SELECT * FROM download_novel order by localUpdateTime desc")
    fun observeAll(): LiveData<List<DownloadNovel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(novel: DownloadNovel):Long

    @Query("SELECT * FROM download_novel")
    fun queryAll(): List<DownloadNovel>

    /**
     * Returns an empty list when no row has this id.
     */
    @Query("SELECT * FROM download_novel WHERE id = :id")
    fun queryListById(id:Long):List<DownloadNovel>

    @Query("SELECT * FROM download_novel WHERE id = :id")
    fun queryById(id:Long): DownloadNovel

    /**
     * Deletes by primary key and returns the count of rows removed.
     */
    @Delete
    fun deleteList(novels: List<DownloadNovel>):Int

    @Query("DELETE  FROM download_novel where id = :novelId")
    fun deleteById(novelId: Long)

    @Query("DELETE FROM download_novel")
    fun deleteAll()

}
