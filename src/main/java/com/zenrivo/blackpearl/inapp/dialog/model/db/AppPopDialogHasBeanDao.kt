/*
 * Room DAO that looks up, clears, inserts and deletes rows of the popdialog table.
 */
package com.zenrivo.blackpearl.inapp.dialog.model.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AppPopDialogHasBeanDao {
    /**
     * Both id and popLastTime must match, otherwise null.
     */
    @Query("SELECT * FROM popdialog WHERE id = :id AND popLastTime = :popLastTime")
    fun getPopDialogById(id: String, popLastTime: String): AppPopDialogHasBean?

    @Query("DELETE FROM popdialog")
    fun deletePopDialog()

    /**
     * REPLACE overwrites a row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(item: AppPopDialogHasBean)

    @Delete
    fun delete(item: AppPopDialogHasBean): Int
}
