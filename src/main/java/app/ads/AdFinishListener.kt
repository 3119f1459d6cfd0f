/*
 * Signals that an ad flow finished or ended with an ApiError.
 */
package app.ads

import ads.baidu.error.ApiError

interface AdFinishListener {
    fun onFinished()
    fun onError(adError: ApiError)
}
