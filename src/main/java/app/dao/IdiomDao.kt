/*
 * Room DAO returning idiom_bank rows matching an id, or an empty list when none match.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface IdiomDao {
    @Query("SELECT * FROM idiom_bank WHERE id=:id")
    fun findById(id: Int): List<IdiomEntity>
}
