/*
 * Single-method callback taking a Context and Intent, usable as a lambda.
 */
package app.activitytracking

import android.content.Context
import android.content.Intent

fun interface IntentReceiver {
    fun onReceive(context: Context, intent: Intent)
}
