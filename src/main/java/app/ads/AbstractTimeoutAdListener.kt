/*
 * Runs a one-shot timer that fails the ad load if no click or failure event arrives first. At
 * construction it starts a coroutine on the main dispatcher that waits timeMills and, unless
 * cancelled, calls onLoadFailed with a 408 ApiError. onAdClicked and onAdFailed both stop the
 * timer, then forward to onTimeout or onLoadFailed only while timedOut is still false.
 */
package app.ads

import ads.baidu.error.ApiError
import app.logging.Logger
import app.util.StringLookup
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AbstractTimeoutAdListener @JvmOverloads constructor(
    timeMills: Long = 5_000
) : AdEventListener {

    private val tag = StringLookup.resolve("", "")

    /**
     * Set only when the delay finishes uninterrupted, so the onAdClicked and onAdFailed callbacks
     * run after expiry never reach subclass hooks.
     */
    private var timedOut = false
    private var cancelled = false

    /**
     * 超时协程
     */
    private val timeoutJob: Job = GlobalScope.launch(Dispatchers.Main, start = CoroutineStart.LAZY) {
        delay(timeMills)
        // Covers cancelTimeout arriving after the delay resumes but before this check.
        if (!cancelled) {
            Logger.forTag(tag).log(StringLookup.resolve("", ""))
            onLoadFailed(
                ApiError(
                    errorCode = 408,
                    errorMessage = StringLookup.resolve("", "")
                )
            )
        }
        timedOut = true
    }

    fun cancelTimeout() {
        cancelled = true
        if (timeoutJob.isActive) {
            timeoutJob.cancel()
        }
    }

    init {
        // The job is LAZY so that it starts only here, after the constructor has run.
        timeoutJob.start()
    }

    override fun onAdShown() {}

    override fun onAdClicked() {
        Logger.forTag(tag).log(StringLookup.resolve("", ""))
        cancelTimeout()
        if (!timedOut) {
            onTimeout()
        }
    }

    override fun onAdFailed(error: ApiError) {
        Logger.forTag(tag).log(StringLookup.resolve("", "") + error)
        cancelTimeout()
        if (!timedOut) {
            onLoadFailed(error)
        }
    }

    abstract fun onLoadFailed(adError: ApiError)
    abstract fun onTimeout()
}
