/*
 * Room table row pairing a question with one correct answer (column answer_0) and one incorrect
 * answer (column answer_1).
 */
package app.qa.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "question_answer")
data class QuestionAnswer(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val question: String,
    @ColumnInfo(name = "answer_0") val answerCorrect: String,
    @ColumnInfo(name = "answer_1") val answerIncorrect: String
)
