/*
 * Reads and removes history rows, treating a non-zero owner as owned and a zero or NULL owner as
 * guest. Lists come newest first by lastTime and are capped at 100, and inserts replace any row
 * with the same key.
 */
package com.zenrivo.blackpearl.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface HistoryDao {
    /**
     * A NULL owner fails owner != 0 in SQL, so such rows show up only in the guest query.
     */
    @Query("SELECT * FROM history WHERE owner != 0 ORDER BY lastTime DESC LIMIT 100") //TODO:当前只支持100条记录的
    fun observeOwnedHistory(): LiveData<List<HistoryEntity>>

    @Query("SELECT * FROM history WHERE owner = 0 OR owner IS NULL ORDER BY lastTime DESC LIMIT 100") //TODO:当前只支持100条记录的
    fun getGuestHistory(): List<HistoryEntity>

    @Query("SELECT id FROM history WHERE owner != 0 ORDER BY lastTime DESC LIMIT 100") //TODO:当前只支持100条记录的
    fun getOwnedIds(): List<Long>

    @Query("SELECT id FROM history ORDER BY lastTime DESC LIMIT 20")
    fun getRecentIds(): List<Long>

    /**
     * Room's Single signals an error instead of emitting when no row matches the id.
     */
    @Query("SELECT * FROM history WHERE id = :id")
    fun findById(id: Long): Single<HistoryEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: HistoryEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<HistoryEntity>)

    @Query("DELETE  FROM history where id = :id")
    fun deleteById(id: Long): Int

    @Query("DELETE  FROM history where owner != 0")
    fun deleteOwned(): Int

    @Query("DELETE FROM history")
    fun deleteAll()

    @Query("DELETE  FROM history where authorName = :authorName")
    fun deleteByAuthorName(authorName: String): Int

}
