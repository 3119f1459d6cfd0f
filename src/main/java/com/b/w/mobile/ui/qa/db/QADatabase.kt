/*
 * Declares a Room database at version 1 with QuestionAnswer as its only entity, reached through
 * qaDao, without schema export.
 */
package com.b.w.mobile.ui.qa.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.qa.db.QuestionAnswer
import app.qa.db.QuestionAnswerDao

@Database(
    entities = [QuestionAnswer::class],
    version = 1,
    exportSchema = false
)
abstract class QADatabase : RoomDatabase() {
    abstract val qaDao: QuestionAnswerDao
}
