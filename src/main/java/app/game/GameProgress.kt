/*
 * Tracks player progress. The coin balance lives in WalletWithdrawManager.amountFlow, so every
 * coin read and write goes through that shared flow. The task count and the first-run flag are
 * read from PreferenceStore. getLevel turns the stored task count into a level from 1 to 16, and
 * task rewards come from DefaultTaskRule.
 */
package app.game

import app.task.model.DefaultTaskRule
import app.util.StringDecoder.decode
import app.wallet.withdraw.WalletWithdrawManager
import storage.PreferenceStore

/**
 * Game state / progress manager.
 */
object GameProgress {
    private val KEY_COINS = decode("", "")
    private val KEY_TASKS = decode("", "")
    private val KEY_FIRST_RUN = decode("", "")
    var userName = decode("", "")
    var userEmail = decode("", "")

    /**
     * Adds to the shared flow value, so anything observing amountFlow sees the new balance.
     */
    fun addCoins(addMoney: Long) {
        WalletWithdrawManager.amountFlow.value += addMoney.toInt()
    }

    fun hasEnoughCoins(): Boolean {
        // Returns true once the balance reaches 50000, with 50000 itself counting as enough.
        return getCoins() >= 50000
    }

    fun getCoins(): Long {
        // Multiplying the Int flow value by 1L widens it to Long.
        return WalletWithdrawManager.amountFlow.value * 1L
    }

    fun getTaskCount(): Int {
        // A missing entry reads as 0 tasks, which getLevel turns into level 1.
        return PreferenceStore.getInstance().getInt(decode("", ""), 0)
    }

    fun isFirstRun(): Boolean {
        // Defaults to true, so a fresh install counts as a first run until markFirstRunDone stores
        // false.
        return PreferenceStore.getInstance().getBoolean(KEY_FIRST_RUN, true)
    }

    fun markFirstRunDone() {
        PreferenceStore.getInstance().setBoolean(KEY_FIRST_RUN, false)
    }

    fun getTaskReward(completeTaskNum: Int): Int {
        return DefaultTaskRule.getRewardForCount(completeTaskNum)
    }

    fun getLevel(): Int {
        val num = getTaskCount()
        // The checks run in order, and each range includes its lower bound but not its upper one.
        // For example, 5 tasks gives level 3, 3000 gives 15, and 3001 or more gives 16. A negative
        // count matches no range and falls through to 1.
        return if (num == 0) 1 else if (1 <= num && num < 3) 2 else if (3 <= num && num < 6) 3 else if (6 <= num && num < 11) 4 else if (11 <= num && num < 21) 5 else if (21 <= num && num < 51) 6 else if (51 <= num && num < 101) 7 else if (101 <= num && num < 201) 8 else if (201 <= num && num < 321) 9 else if (321 <= num && num < 471) 10 else if (471 <= num && num < 601) 11 else if (601 <= num && num < 801) 12 else if (801 <= num && num < 1201) 13 else if (1201 <= num && num < 1801) 14 else if (1800 <= num && num < 3001) 15 else if (num > 3000) 16 else 1
    }
}
