/*
 * Room query that finds question rows by id, returning an empty list when none match.
 */
package app.qa.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface QuestionAnswerDao {
    @Query("SELECT * FROM question_answer WHERE id=:id")
    fun findById(id: Int): List<QuestionAnswer>
}
