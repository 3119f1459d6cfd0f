package app.wallet.withdraw

import app.api.response.UsageTracker
import app.common.formatPattern
import storage.PreferenceStore
import app.util.StringDecoder
import kotlin.math.max

/**
 * Counter of viewed ads, kept in the key-value store under prefKey plus a date string.
 */
object AdViewCounter {

  @JvmField
  val prefKey = StringDecoder.decode("", "")

  fun getCount(): Int {
    return PreferenceStore.getInstance()
      .getInt(prefKey + UsageTracker.currentTime().formatPattern("yyyyMMdd"), 0)
  }

  fun setCount(adViewCount: Int) {
    PreferenceStore.getInstance()
      .putInt(prefKey + UsageTracker.currentTime().formatPattern("yyyyMMdd"), adViewCount)
  }

  fun increment() {
    PreferenceStore.getInstance()
      .putInt(prefKey + UsageTracker.currentTime().formatPattern("yyyyMMdd"), getCount() + 1)
  }

  /**
   * consume ad count, never going below zero.
   */
  fun consume(consumeAdSize: Int) {
    PreferenceStore.getInstance()
      .putInt(
        prefKey + UsageTracker.currentTime().formatPattern("yyyyMMdd"),
        max(
          getCount() -
            consumeAdSize, 0))
  }

}
