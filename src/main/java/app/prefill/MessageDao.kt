/*
 * Room queries on the group_message table, matched by _id, that read rows or set one row's type.
 */
package app.prefill

import androidx.room.Dao
import androidx.room.Query
import app.model.GroupMessage

@Dao
interface MessageDao {

    /**
     * The bound is inclusive, so id 5 also returns the row with _id 5.
     */
    @Query("SELECT * FROM group_message WHERE _id<=:id")
    fun getMessagesUpToId(id: Int): List<GroupMessage>

    @Query("SELECT * FROM group_message WHERE _id=:id")
    fun getMessageById(id: Int): List<GroupMessage>

    @Query("UPDATE group_message SET type=6 WHERE _id=:id")
    fun findById(id: Int)

}
