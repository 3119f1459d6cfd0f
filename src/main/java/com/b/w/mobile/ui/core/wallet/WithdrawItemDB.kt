/*
 * Builds one Room database lazily and exposes its DAO, which is also created lazily. When Room
 * creates the database file for the first time, the callback seeds it with one item per configured
 * amount. If no amounts are configured, it uses two default amounts instead.
 */
package com.b.w.mobile.ui.core.wallet

import app.activitytracking.RemoteConfigManager
import app.common.AppContext
import app.util.StringLookup
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawItemDao

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import kotlinx.coroutines.launch

object WithdrawItemDB {
    private val databaseCallback = object : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            //initial data
            val lifecycleScope =  ProcessLifecycleOwner.get().lifecycleScope
            // The inserts run later in a coroutine on the process scope, not inside onCreate, and
            // go through the DAO rather than the raw db handle.
            lifecycleScope.launch {
                // Configured amounts, or the defaults when none are set
                val amounts = RemoteConfigManager.getSettings().hugeCashItems.takeUnless { it.isNullOrEmpty() } ?: listOf(5000, 10000)
                val items = amounts.map {
                    // The amount fills two fields, and the sixth field is a tenth of it by integer
                    // division, so 5000 gives 500.
                    WithdrawItem(0, it, it, null, 2, it / 10, false, true, false, false)
                }
                items.forEach { itemDao.insert(it) }
            }
        }
    }

    private val databaseLazy =  lazy {
        // Throws if AppContext.context is still null on first access.
        Room.databaseBuilder(
            AppContext.context!!,
            WithdrawItemDatabase::class.java,
            StringLookup.decode("", "")
        ).addCallback(databaseCallback).build()
    }
    /**
     * The first read builds the database, and later reads return the same instance.
     */
    val database get() = databaseLazy.value

    private val itemDaoLazy = lazy {
        database.itemDao()
    }
    val itemDao: WithdrawItemDao get() = itemDaoLazy.value
}
