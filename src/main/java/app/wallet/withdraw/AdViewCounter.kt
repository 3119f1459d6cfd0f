package app.wallet.withdraw

import app.api.response.UsageTracker
import app.common.TimeUtilsKt
import app.storage.DatabaseUtils
import app.util.StringDecoder
import kotlin.math.max

/**
 * Counter of viewed ads, kept in the key-value store under prefKey plus a date string.
 */
object AdViewCounter {

  @JvmField
  val prefKey = StringDecoder.decode("", "")

  fun getCount(): Int {
    return DatabaseUtils.getInstance()
      .getInt(prefKey + TimeUtilsKt.formatDate(UsageTracker.currentTime()), 0)
  }

  fun setCount(adViewCount: Int) {
    DatabaseUtils.getInstance()
      .putInt(prefKey + TimeUtilsKt.formatDate(UsageTracker.currentTime()), adViewCount)
  }

  fun increment() {
    DatabaseUtils.getInstance()
      .putInt(prefKey + TimeUtilsKt.formatDate(UsageTracker.currentTime()), getCount() + 1)
  }

  /**
   * consume ad count, never going below zero.
   */
  fun consume(consumeAdSize: Int) {
    DatabaseUtils.getInstance()
      .putInt(
        prefKey + TimeUtilsKt.formatDate(UsageTracker.currentTime()),
        max(
          getCount() -
            consumeAdSize, 0))
  }

}
