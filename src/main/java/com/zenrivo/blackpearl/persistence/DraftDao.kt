/*
 * Room data-access interface with no declared queries or operations.
 */
package com.zenrivo.blackpearl.persistence

import androidx.room.Dao

@Dao
interface DraftDao
