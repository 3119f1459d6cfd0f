/*
 * Room DAO over the novice_award_day_task table, scoped by day_mode. The two Flow queries re-emit
 * whenever the table changes, so the update methods below push fresh values to their observers.
 */
package app.brivelin.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface BriveLinDao {
    @Query(value = "SELECT * FROM novice_award_day_task WHERE day_mode=:dayMode")
    fun observeTasks(dayMode: Int): Flow<List<BriveLinDayTask>>

    /**
     * SUM yields null when no received task matches, hence the nullable Int.
     */
    @Query(value = "SELECT SUM(task_reward) AS completedTaskReward FROM novice_award_day_task WHERE day_mode=:dayMode AND task_receive=1")
    fun observeCompletedReward(dayMode: Int): Flow<Int?>

    @Update
    suspend fun updateTask(task: BriveLinDayTask)

    /**
     * Sets progress to 1 for every type-1 task on or before the given day in one statement.
     */
    @Query(value = "UPDATE novice_award_day_task SET task_progress_current=1 WHERE day_mode=:dayMode AND day<=:day AND task_type=1")
    suspend fun markProgressCompleted(dayMode: Int, day: Int)
}
