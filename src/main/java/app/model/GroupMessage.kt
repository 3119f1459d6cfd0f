package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "group_message")
data class GroupMessage(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo("_id") val id: Int?,
    val next: Int?,
    private var type: Int?,
    val name: String?,
    @ColumnInfo("npc_face")
    val avatar: String?,
    @ColumnInfo("desc_text")
    val message: String?,
    @ColumnInfo("desc_url")
    val messageUrl: String?,
) {
    fun getType(): Int? = type
    fun setType(value: Int?) { type = value }
}
