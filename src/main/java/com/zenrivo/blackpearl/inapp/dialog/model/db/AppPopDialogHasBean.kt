/*
 * Room entity for table "popdialog", one row per dialog id with its name and last pop-up time.
 */
package com.zenrivo.blackpearl.inapp.dialog.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "popdialog")
data class AppPopDialogHasBean(
    @PrimaryKey @ColumnInfo(name = "id") var id: String,
    @ColumnInfo(name = "name") var name: String,
    @ColumnInfo(name = "popLastTime") var popLastTime: String
)
