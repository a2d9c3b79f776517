/*
 * Room access to download_chapter. It reads one novel's chapters ordered by sort, either once or
 * as LiveData that re-emits whenever the table changes, and inserts rows or deletes them by
 * chapter, by novel or all at once.
 */
package com.zenrivo.blackpearl.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DownloadChapterDao {
    /**
     * SQLite orders NULL sort values first in ascending order, so chapters kept from before the
     * 6→7 migration come before numbered ones.
     */
    @Query("SELECT * FROM download_chapter WHERE novelId = :id ORDER BY sort")
    fun observeByNovelId(id: Long): LiveData<List<DownloadChapterEntity>>

    @Query("SELECT * FROM download_chapter WHERE novelId = :id ORDER BY sort")
    fun queryByNovelId(id: Long): List<DownloadChapterEntity>

    /**
     * REPLACE overwrites any row with the same id instead of failing, so re-saving a chapter
     * updates it in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(chapters: List<DownloadChapterEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chapter: DownloadChapterEntity): Long

    @Query("DELETE  FROM download_chapter where id = :chapterId")
    fun deleteById(chapterId: Long)

    @Query("DELETE  FROM download_chapter where novelId = :novelId")
    fun deleteByNovelId(novelId: Long)

    @Query("DELETE FROM download_chapter")
    fun deleteAll()

}
