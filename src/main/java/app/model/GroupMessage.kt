/*
 * Room entity for the table group_message, with one row per message holding sender, face and text
 * fields.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null messageId lets Room generate the key on insert.
 */
@Entity(tableName = "group_message")
data class GroupMessage(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo("_id") val messageId: Int?,
    val next: Int?,
    var type: Int?,
    @ColumnInfo("name")
    val senderName: String?,
    @ColumnInfo("npc_face")
    val npcFace: String?,
    @ColumnInfo("desc_text")
    val descText: String?,
    @ColumnInfo("desc_url")
    val descUrl: String?,
)
