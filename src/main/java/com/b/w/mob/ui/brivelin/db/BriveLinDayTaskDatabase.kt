/*
 * Room database at schema version 1 over the BriveLinDayTask entity, reached through briveLinDao,
 * with no schema file exported.
 */
package com.b.w.mob.ui.brivelin.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.brivelin.db.BriveLinDao
import app.brivelin.db.BriveLinDayTask

@Database(
    entities = [BriveLinDayTask::class],
    version = 1,
    exportSchema = false,
)
abstract class BriveLinDayTaskDatabase : RoomDatabase() {
    abstract fun briveLinDao(): BriveLinDao
}
