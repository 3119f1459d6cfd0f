/*
 * Declares a Room database with one idiom entity table, exposing its DAO as an abstract property.
 */
package com.b.w.mobile.ui.crossword.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.dao.IdiomDao
import app.dao.IdiomEntity

@Database(entities = [IdiomEntity::class], version = 1, exportSchema = false)
abstract class IdiomDatabase : RoomDatabase() {
    abstract val idiomDao: IdiomDao
}
