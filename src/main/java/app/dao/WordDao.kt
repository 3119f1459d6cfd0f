/*
 * Room DAO returning only the word column of word_bank rows with the given id.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface WordDao {
    @Query("SELECT word FROM word_bank WHERE id=:id")
    fun findById(id: Int): List<String>
}
