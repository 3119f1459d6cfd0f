package app.brivelin.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 每天的任务实体
 * @param taskId 任务id
 * @param day 第几天
 * @param dayMode 模式，3天，7天，14天
 * @param lockStatus 任务是否锁定
 * @param taskType 任务类型
 * @param taskName 任务名字
 * @param progressTotal 任务总进度
 * @param progressCurrent 任务当前进度
 * @param taskReceive 任务是否已领取
 * @param reward 任务奖励
 */
@Entity(tableName = "novice_award_day_task")
data class BriveLinDayTask(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val taskId: Int,
    @ColumnInfo(name = "day")
    val day: Int,
    @ColumnInfo(name = "day_mode")
    val dayMode: Int,
    @ColumnInfo(name = "lock_status")
    val lockStatus: Boolean,
    @ColumnInfo(name = "task_type")
    val taskType: Int,
    @ColumnInfo(name = "task_name")
    val taskName: String?,
    @ColumnInfo(name = "task_progress_total")
    val progressTotal: Int,
    @ColumnInfo(name = "task_progress_current")
    var progressCurrent: Int,
    @ColumnInfo(name = "task_receive")
    var taskReceive: Boolean,
    @ColumnInfo(name = "task_reward")
    val reward: Int
)
