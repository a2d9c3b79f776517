/*
 * Reads, replaces and clears the user table, and updates coin or stars for a given id. An update
 * whose id matches no row changes nothing.
 */
package com.zenrivo.blackpearl.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserDao {
    /**
     * There is no WHERE clause, so with several rows Room maps only the first one returned.
     */
    @Query("SELECT * FROM user")
    fun getUser(): UserEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: UserEntity)

    @Query("SELECT * FROM user")
    fun observeUser(): LiveData<UserEntity>

    @Query("DELETE FROM user")
    fun deleteAll()

    @Query("UPDATE user SET coin= :coin WHERE id = :id")
    fun updateCoin(id: Long, coin: Int)

    @Query("UPDATE user SET stars= :stars WHERE id = :id")
    fun updateStars(id: Long, stars: Int)

}
