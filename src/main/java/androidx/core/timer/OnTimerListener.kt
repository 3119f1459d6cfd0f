package androidx.core.timer

/** Receives the ticks of a [CountDownTimerImpl]. */
interface OnTimerListener {
    fun onTick(millisUntilFinished: Long)

    fun onCancel()

    fun onFinish()
}
