/*
 * Room queries over the gravity table: insert or replace one row, get the rows for one province
 * code, or get every row.
 */
package com.evbelor.scales.model.loacal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evbelor.scales.model.entity.GravityEntity

@Dao
interface GravityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(gravity: GravityEntity)

    @Query("SELECT * FROM gravity WHERE province = :province")
    suspend fun getGravityByProvince(province: Int): List<GravityEntity>

    @Query("SELECT * FROM gravity")
    suspend fun getGravityList(): List<GravityEntity>
}
