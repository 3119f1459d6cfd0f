/*
 * Implements TaskController by delegating to two objects, each created once on first use under
 * synchronized lazy initialization. The first is a TaskRewardManager and the second a
 * TaskReporter. report forwards to both, manager first. onResult and isFinished go only to the
 * manager. Separately, the object keeps three independent Int counters and one Long value in
 * PreferenceStore, each read with a default of 0.
 */
package app.task

import storage.PreferenceStore
import app.firsttask.AdRecord
import app.firsttask.TaskReporter
import app.task.model.TaskRewardManager
import app.util.StringDecoder

object TaskManager : TaskController {
    @JvmField
    val prefsLazy: Lazy<TaskRewardManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaskRewardManager() }
    @JvmField
    val coinCountLazy: Lazy<TaskReporter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaskReporter() }

    @JvmField
    val countKeyThree: String = StringDecoder.decode("", "")
    @JvmField
    val countKeyOne: String = StringDecoder.decode("", "")
    @JvmField
    val countKeyTwo: String = StringDecoder.decode("", "")
    @JvmField
    val zeroTimeKey: String = StringDecoder.decode("", "")

    /**
     * Fixed at 1.0f; neither delegate is consulted.
     */
    override fun getProgress(): Float {
        return 1.0f
    }


    fun getPrefs(): TaskRewardManager {
        return prefsLazy.value
    }

    fun getCoinRecord() = coinCountLazy.value

    /**
     * Java callers see this method as getLocalTaskManager1.
     */
    @JvmName("getLocalTaskManager1")
    fun getLocalTaskManager(): TaskController {
        return getPrefs()
    }

    fun getReporter(): TaskController {
        return getCoinRecord()
    }

    override fun report(taskPosition: String, serverTaskParams: AdRecord?) {
        getPrefs().report(taskPosition, serverTaskParams)
        getCoinRecord().report(taskPosition, serverTaskParams)
    }

    override fun isFinished(): Boolean = getPrefs().isFinished()

    /**
     * Read-then-write increment: a missing key counts as 0, so the first call stores 1, and a
     * stored 2 becomes 3.
     */
    fun incrementCountOne() {
        PreferenceStore.instance()
            .putInt(countKeyOne, PreferenceStore.instance().getInt(countKeyOne, 0) + 1)
    }

    fun incrementCountTwo() {
        PreferenceStore.instance()
            .putInt(countKeyTwo, PreferenceStore.instance().getInt(countKeyTwo, 0) + 1)
    }

    fun incrementCountThree() {
        PreferenceStore.instance()
            .putInt(countKeyThree, PreferenceStore.instance().getInt(countKeyThree, 0) + 1)
    }

    fun getCountOne() = PreferenceStore.instance().getInt(countKeyOne, 0)
    fun getCountTwo() = PreferenceStore.instance().getInt(countKeyTwo, 0)
    fun getCountThree() = PreferenceStore.instance().getInt(countKeyThree, 0)

    /**
     * Returns 0L until setZeroTime has stored a value.
     */
    fun getZeroTime(): Long {
        return PreferenceStore.instance().getLong(zeroTimeKey, 0L)
    }

    fun setZeroTime(zeroTime: Long) {
        PreferenceStore.instance().putLong(zeroTimeKey, zeroTime)
    }

    /**
     * Overrides cannot redeclare defaults, so callers omitting arguments get the interface
     * defaults isCompeted = true and serverTaskParams = null.
     */
    override fun onResult(success: Boolean, isCompeted: Boolean, serverTaskParams: AdRecord?) {
        getPrefs().onResult(success, isCompeted, serverTaskParams)
        // the reporter takes no result; it is only created here
        getCoinRecord()
    }
}
