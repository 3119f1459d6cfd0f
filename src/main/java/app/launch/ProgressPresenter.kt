/*
 * Simulates a 0 to 100 progress count on the main thread and reports each value to the callback.
 * start(true) begins a 30 ms step loop and a 500 ms loop that slowly raises the ceiling.
 * complete() lifts the ceiling so the count can finish. start(false) queues a single finish
 * message instead, which complete() replaces with one sent at once. onDestroy() clears every
 * queued message.
 */
package app.launch

import ad.text.FieldAppenders
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.logging.Logger
import app.util.StringDecoder.decode

class ProgressPresenter(val context: Context, val callback: ProgressCallback?) :
    ProgressController {

    private var progress = 0
    private var repeatTimes = 0
    private val MSG_PROGRESS = 1
    private val MSG_FINISH = 3
    private val MSG_HOLD = 4
    private val initialDelay = 210L
    private val finalDelay = 240L
    private val stepInterval = 30L
    private val holdDelay = 500L

    private val timeout = 10000L
    private val maxProgress = 100

    val initialProgress = 22

    /**
     * The step loop never passes this ceiling, which starts at 78 (100 - 22).
     */
    var progressCap = maxProgress - initialProgress
    var needProgress = true

    /**
     * Created on first use and bound to the main looper, so every message is handled on the main
     * thread.
     */
    val handler by lazy { ProgressHandler(Looper.getMainLooper()) }

    override fun complete() {
        if (needProgress) {
            // A ceiling of 100 lets the step loop run through to the end.
            progressCap = maxProgress
            handler.removeMessages(MSG_HOLD)
        } else {
            handler.removeMessages(MSG_FINISH)
            handler.sendMessage(handler.obtainMessage(MSG_FINISH))
        }
    }

    override fun start(needProgress: Boolean) {
        this.needProgress = needProgress
        if (needProgress) {
            handler.sendEmptyMessage(MSG_PROGRESS)
            handler.sendEmptyMessageDelayed(MSG_HOLD, holdDelay)
        } else {
            handler.sendEmptyMessageDelayed(MSG_FINISH, timeout)
        }
    }

    override fun getMaxProgress(): Int {
        return maxProgress
    }

    override fun onDestroy() {
        Logger.log(decode("", ""))
        handler.removeMessages(MSG_PROGRESS)
        handler.removeMessages(MSG_FINISH)
        handler.removeMessages(MSG_HOLD)
    }

    inner class ProgressHandler(looper: Looper?) : Handler(looper!!) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_PROGRESS -> {
                    callback?.onProgress(progress, repeatTimes)

                    val ss = Logger
                    val s = StringBuilder()
                    s.append(decode("", ""))
                    FieldAppenders.append(s, progress, "", "")
                    FieldAppenders.append(s, maxProgress, "", "")
                    ss.log(s.append(progressCap).toString())

                    // At the ceiling the count holds but keeps polling every 30 ms. When progress
                    // goes 99 to 100, the next pass reports 100 and the loop ends.
                    if (progress < maxProgress) {
                        if (progress < progressCap) {
                            progress++
                        }
                        sendMessageDelayed(obtainMessage(MSG_PROGRESS), stepInterval)
                    }
                }

                MSG_HOLD -> {
                    // Raises the ceiling by 1 every 500 ms and stops at 98, so only complete()
                    // allows the last two steps.
                    if (progressCap < maxProgress - 2) {
                        progressCap++
                        sendMessageDelayed(obtainMessage(MSG_HOLD), holdDelay)
                    }
                }
            }
        }
    }
}
