/*
 * Room data-access interface for the withdraw_item_2 table; getAllItems streams rows as a Flow
 * that re-emits on table changes, the other queries return synchronously, and the writes are
 * suspend functions.
 */
package app.wallet.withdraw

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface WithdrawItemDao {
  @Query("SELECT * FROM withdraw_item_2")
  fun getAllItems(): Flow<List<WithdrawItem>>

  @Query("SELECT * FROM withdraw_item_2 WHERE flag=:flag")
  fun getItemsByFlag(flag: String): List<WithdrawItem>

  @Query("SELECT * FROM withdraw_item_2 WHERE novice = :novice")
  fun getItems(novice: Int): List<WithdrawItem>

  /**
   * A row matches if either novice or fake_novice equals 1.
   */
  @Query("SELECT * FROM withdraw_item_2 WHERE novice = 1 OR fake_novice = 1")
  fun getIsNeedShowNoviceWithdrawItems(): List<WithdrawItem>

  /**
   * Counts every row in the table, since the query has no filter.
   */
  @Query("SELECT COUNT(*) FROM withdraw_item_2")
  fun getUnfinishedItemCount(): Int

  @Insert
  suspend fun insert(withdrawItem: WithdrawItem)

  @Update
  suspend fun update(withdrawItem: WithdrawItem)

  @Delete
  suspend fun delete(withdrawItem: WithdrawItem)

}
