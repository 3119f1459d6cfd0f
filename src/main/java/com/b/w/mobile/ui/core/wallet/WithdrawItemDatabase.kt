/*
 * Declares a version 1 Room database with a single WithdrawItem table, whose DAO implementation
 * Room generates.
 */
package com.b.w.mobile.ui.core.wallet

import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawItemDao

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [WithdrawItem::class],
    version = 1,
    exportSchema = false
)
abstract class WithdrawItemDatabase : RoomDatabase() {
    abstract fun itemDao(): WithdrawItemDao
}
