/*
 * Names the booktrace table for a Room entity class that declares no columns.
 */
package com.zenrivo.blackpearl.persistence

import androidx.room.Entity

@Entity(tableName = BookTraceEntity.TABLE_NAME)
class BookTraceEntity {
    companion object {
        const val TABLE_NAME = "booktrace"
    }
}
