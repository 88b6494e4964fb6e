/*
 * Stores gravity rows in gravityTbl and lists them all or per province, with that province's rows
 * ordered from highest Gravity down; conflicting inserts are skipped.
 */
package com.evbelor.scales.model.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evbelor.scales.model.entity.GravityEntity

@Dao
interface GravityDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTask(entity: GravityEntity)

    @Query("select * from gravityTbl where Province = :province order by Gravity desc")
    suspend fun getGravityByProvince(province: Int): List<GravityEntity>

    @Query("select * from gravityTbl")
    suspend fun getGravityList(): List<GravityEntity>
}
