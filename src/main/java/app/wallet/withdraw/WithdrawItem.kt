/*
 * Defines a withdrawal option stored as a Room row, with cash amounts, a view requirement, a
 * weight and four boolean markers; WithdrawItemJson builds and serializes these rows.
 */
package app.wallet.withdraw

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "withdraw_item_2")
data class WithdrawItem(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Int,
    @ColumnInfo("cash") @JvmField val cash: Int,
    @ColumnInfo("cash_visible") @JvmField val cashVisible: Int,
    @ColumnInfo("flag") @JvmField val flag: String?,
    @ColumnInfo("weight") @JvmField val weight: Int = 0,
    @ColumnInfo("need_view_count") @JvmField val needViewCount: Int,
    @ColumnInfo("novice") @JvmField val novice: Boolean = false,
    @ColumnInfo("huge") @JvmField val huge: Boolean = false,
    @ColumnInfo("mirage") @JvmField val mirage: Boolean = false,
    @ColumnInfo("fake_novice") @JvmField val fakeNovice: Boolean = false,
)
