/*
 * Room access to the ad_project table: add a row, empty the whole table, find matching rows or
 * delete one row.
 */
package com.zenrivo.blackpearl.ad.data.bean

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AdProjectHasBeanDao {

    @Insert
    fun insertItem(bookShelfBean: AdProjectHasBean)

    @Query("DELETE FROM ad_project")
    fun deletePopDialog()

    /**
     * Both columns must match exactly; an empty list means no row holds that pair.
     */
    @Query("SELECT * FROM ad_project WHERE showId = :showId AND showTime = :showTime")
    fun getAdProjectById(showId: String, showTime: String): List<AdProjectHasBean>

    @Delete
    fun delete(bookShelfBean: AdProjectHasBean): Int
}
