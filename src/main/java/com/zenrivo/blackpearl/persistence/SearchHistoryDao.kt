/*
 * Queries, inserts and prunes search_history rows, newest lastTime first. Owned rows have a
 * non-zero owner and guest rows have owner 0. A NULL owner matches neither filter, though getAll
 * and findByContent still return such rows.
 */
package com.zenrivo.blackpearl.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface SearchHistoryDao {
    @Query("SELECT * FROM search_history ORDER BY lastTime DESC")
    fun getAll(): List<SearchHistory>

    @Query("SELECT * FROM search_history WHERE owner != 0 ORDER BY lastTime DESC LIMIT 50")
    fun observeOwnedHistory(): LiveData<List<SearchHistory>>

    @Query("SELECT * FROM search_history WHERE owner = 0 ORDER BY lastTime DESC LIMIT 50")
    fun observeGuestHistory(): LiveData<List<SearchHistory>>

    @Query("SELECT * FROM search_history WHERE owner = 0 ORDER BY lastTime DESC LIMIT 50")
    fun getGuestHistory(): List<SearchHistory>

    @Query("SELECT * FROM search_history WHERE content = :content")
    fun findByContent(content: String): Single<SearchHistory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: SearchHistory): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<SearchHistory>)

    @Query("DELETE  FROM search_history where owner != 0")
    fun deleteOwned(): Int

    /**
     * Keeps the 50 newest rows across all owners and deletes the rest. For example, with 60 rows
     * the 10 oldest by lastTime are removed and 10 is returned.
     */
    @Query("DELETE FROM search_history where id NOT IN (SELECT id from search_history ORDER BY lastTime DESC LIMIT 50)")
    fun trimOldEntries(): Int

    @Query("DELETE FROM search_history")
    fun deleteAll()

}
