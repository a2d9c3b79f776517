package com.zenrivo.blackpearl.persistence

import androidx.room.Entity

/**
 * Maps the drafts table; the class declares no fields.
 */
@Entity(tableName = "drafts")
class DraftEntity
