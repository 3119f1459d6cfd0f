package com.b.w.mobile.ui.core.resident

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.b.w.mobile.ui.core.R

// Foreground service that keeps the app resident once the notification permission is granted
class ResidentService : Service() {

    private val channelId = "resident"

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(channelId, getString(R.string.A8g99gggAg), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.A8g99gggAg))
            .setOngoing(true)
            .build()
        startForeground(1, notification)
        return START_STICKY
    }
}
