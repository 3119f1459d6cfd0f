package app.wallet.withdraw

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "withdraw_item_2")
data class WithdrawItem(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo("cash") val cash: Int,
    @ColumnInfo("cash_visible") val cashVisible: Int,
    @ColumnInfo("flag") val flag: String?,
    @ColumnInfo("weight") val weight: Int,
    @ColumnInfo("need_view_count") val needViewCount: Int,
    @ColumnInfo("novice") val isNovice: Boolean,
    @ColumnInfo("huge") val isHuge: Boolean,
    @ColumnInfo("mirage") val isMirage: Boolean,
    @ColumnInfo("fake_novice") val isFakeNovice: Boolean,
)
