/*
 * Defines a Room database holding GroupMessage rows, with queries reached through messageDao.
 */
package com.b.w.mobile.ui.gchat.simple.db

import app.model.GroupMessage
import app.prefill.MessageDao
import Annotations.NonNull2
import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Schema version 1; exportSchema false means Room writes no schema file.
 */
@Database(entities = [GroupMessage::class], version = 1, exportSchema = false)
abstract class MessageDatabase : RoomDatabase() {

    @NonNull2
    abstract fun messageDao(): MessageDao
}
