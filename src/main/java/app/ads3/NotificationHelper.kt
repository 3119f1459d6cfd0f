/*
 * Shows a short-lived, high-priority custom notification for a fixed set of placement values,
 * logging analytics events along the way and vibrating the device directly. showNotification
 * compares getPlacement() against decoded strings, picks a RemoteViews layout by placement (for
 * two placements also by AppPrefs.getStyle()), attaches a click PendingIntent, creates the channel
 * on Android O and later, posts the notification under one fixed ID, and then vibrates.
 * bindProgressText fills in a text view from remote config settings for two of the layouts.
 */
package app.ads3

import app.analytics.EventTracker
import app.activitytracking.RemoteConfigManager
import app.util.StringDecoder
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.getPlacement

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

object NotificationHelper {
    /**
     * A single fixed ID means each new call replaces the notification already shown instead of
     * adding another.
     */
    const val NOTIFICATION_ID: Int = 1
    @JvmField
    val CHANNEL_ID: String = StringDecoder.decode("", "")
    @JvmField
    val CHANNEL_NAME: String = StringDecoder.decode("", "")

    fun showNotification(context: Context) {
        // getPlacement() is re-read for every comparison; when none match, the method returns
        // without tracking, posting or vibrating.
        if (getPlacement() == StringDecoder.decode("", "") || getPlacement() == StringDecoder.decode("", "")
            || getPlacement() == StringDecoder.decode("", "") || getPlacement() == StringDecoder.decode("", "")
            || getPlacement() == StringDecoder.decode("", "") || getPlacement() == StringDecoder.decode("", "")
            || getPlacement() == StringDecoder.decode("", "") || getPlacement() == StringDecoder.decode("", "")
            || getPlacement() == StringDecoder.decode("", "")
        ) {
            EventTracker.trackDownload(StringDecoder.decode("", ""))

            val notificationManager =
                context.getSystemService(StringDecoder.decode("", "")) as NotificationManager
            // Only the analytics event differs here; the notification is still built and posted
            // when notifications are disabled.
            if (notificationManager.areNotificationsEnabled()) {
                EventTracker.trackDownload(StringDecoder.decode("", ""))
            } else {
                EventTracker.trackDownload(StringDecoder.decode("", ""))
            }

            val packageName = context.packageName

            // An unmatched placement, or a style other than 1, 2 or 3, leaves the layout null, so
            // the click intent is skipped by the safe call and setContent receives null.
            val notificationLayout = when (getPlacement()) {
                StringDecoder.decode("", ""), StringDecoder.decode("", "") ->
                    when (AppPrefs.getStyle()) {
                        1 -> RemoteViews(packageName, R.layout.D350jj4Djjj)
                        2 -> RemoteViews(packageName, R.layout.D35x4xDxxx)
                        3 -> RemoteViews(packageName, R.layout.D3Dt944tttt)
                        else -> null
                    }

                StringDecoder.decode("", ""), StringDecoder.decode("", "") -> RemoteViews(packageName, R.layout.ChhhC4225hh)
                StringDecoder.decode("", "") -> RemoteViews(packageName, R.layout.CgCggg3984g)
                StringDecoder.decode("", "") -> RemoteViews(packageName, R.layout.D8736jjjjDj)
                StringDecoder.decode("", "") -> RemoteViews(packageName, R.layout.D8v963vDvvv)
                // These two layouts additionally get the computed reward text written into them.
                StringDecoder.decode("", "") -> RemoteViews(packageName, R.layout.CsssCss0147).also { bindProgressText(it) }
                StringDecoder.decode("", "") -> RemoteViews(packageName, R.layout.Csss2476Css).also { bindProgressText(it) }
                else -> null
            }

            // The extra carries the placement appended to a fixed prefix, letting the opened
            // activity tell which placement produced the tap.
            val notificationIntent = Intent(context.packageName + StringDecoder.decode("", "")).apply {
                putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getPlacement())
            }

            // From Android 12, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // used there.
            val flag: Int =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.FLAG_IMMUTABLE
                else
                    PendingIntent.FLAG_UPDATE_CURRENT
            // The request code comes from elapsedRealtime truncated to Int, so successive calls
            // normally get distinct PendingIntents rather than reusing an older one's extras.
            notificationLayout?.setOnClickPendingIntent(
                R.id.J0www703wJw,
                PendingIntent.getActivity(
                    context,
                    SystemClock.elapsedRealtime().toInt(), notificationIntent, flag
                )
            )

            // Channels exist only from Android O. On those versions, the channel's high importance
            // and vibration settings control how the notification behaves.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val serviceChannel = NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                )
                serviceChannel.enableVibration(true)
                serviceChannel.vibrationPattern = longArrayOf(0, 500, 500, 500)
                notificationManager.createNotificationChannel(serviceChannel)
            }

            // On versions before O, PRIORITY_MAX and setVibrate on the builder take the place of
            // the channel settings.
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.A0sA972ssss)  // Đặt icon cho thông báo
                .setContent(notificationLayout)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVibrate(longArrayOf(0, 500, 500, 500))  // Đặt mẫu vibrate
                .setDefaults(Notification.DEFAULT_SOUND)  // Đặt âm thanh mặc định
                .setTimeoutAfter(5000)  // Tự động hủy sau 5 giây
                .setAutoCancel(true)  // Đảm bảo thông báo có thể bị tự động hủy khi người dùng nhấn vào nó

            // Hiển thị thông báo
            (context.getSystemService(StringDecoder.decode("", "")) as NotificationManager).notify(
                NOTIFICATION_ID,
                builder.build()
            )

            // The device also vibrates on its own, apart from the notification. The pattern waits
            // 0 ms, vibrates 500 ms, pauses 500 ms and vibrates 500 ms, and -1 means it plays
            // once.
            val vibrator: Vibrator =
                context.getSystemService(StringDecoder.decode("", "")) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    VibrationEffect.createWaveform(
                        longArrayOf(0, 500, 500, 500), -1
                    )
                )
            } else {
                vibrator.vibrate(
                    longArrayOf(0, 500, 500, 500), -1
                )
            }
        }
    }

    fun bindProgressText(
        notificationLayout: RemoteViews,
    ) {
        val rcm = RemoteConfigManager
        // Float division, e.g. noviceRewardShow 50 and tokenRate 100 gives "0.5"; a zero tokenRate
        // yields Infinity, or NaN when both are zero.
        val value = rcm.getSettings().noviceRewardShow.toFloat() / rcm.getSettings().tokenRate
        notificationLayout.setTextViewText(
            R.id.Ly8y706yLyy,
            "$value"
        )
    }
}
