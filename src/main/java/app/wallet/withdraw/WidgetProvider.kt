/*
 * Home-screen widget provider that logs its lifecycle callbacks and builds each widget's
 * RemoteViews from one shared layout whose click launches an activity. onUpdate renders the ids
 * the system passes in. On a matching broadcast action, onReceive calls updateAll to re-render
 * every widget of this provider. Both paths go through the companion's buildViews, so a layout or
 * click change there reaches every widget.
 */
package app.wallet.withdraw

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.RemoteViews
import app.util.StringLookup
import com.b.w.mobile.ui.core.R

class WidgetProvider : AppWidgetProvider() {

    /**
     * Tag shared by every log call in this provider.
     */
    val logTag = StringLookup.decode("", "")

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager,
                                           appWidgetId: Int, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        Log.i(logTag, "${appWidgetId}${StringLookup.decode("", "")}")
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        appWidgetIds.let {
            for (appWidgetId in it){
                Log.i(logTag, "${appWidgetId}${StringLookup.decode("", "")}")
            }
        }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        Log.i(logTag, StringLookup.decode("", ""))
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Log.i(logTag, StringLookup.decode("", ""))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.i(logTag, StringLookup.decode("", ""))
        // A matching broadcast action refreshes every placed widget
        if (StringLookup.decode("", "") == intent?.action){
            val bundle = intent?.extras
            Log.i(logTag, "${StringLookup.decode("", "")}${bundle?.size()}")
            updateAll(context)
        }
        // Passing the intent on lets AppWidgetProvider still dispatch the standard update, enable,
        // disable and delete broadcasts to the callbacks above.
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Log.i(logTag, StringLookup.decode("", ""))
        // A null id array means nothing is updated.
        if (null != appWidgetIds){
            for (i in appWidgetIds){
                appWidgetManager?.updateAppWidget(i, buildViews(i, context))
            }
        }
    }

    companion object{

        fun buildViews(appWidgetId: Int, context: Context?): RemoteViews {
            // Request code 0 with the same intent gives every widget one shared immutable
            // PendingIntent, whose action is the package name plus a looked-up suffix.
            val pendingIntent = PendingIntent.getActivity(context, 0,
                Intent("${context?.packageName}${StringLookup.decode("", "")}"),
                PendingIntent.FLAG_IMMUTABLE)

            val layoutId = R.layout.DD4vvv36vv
            val views = RemoteViews(context?.packageName, layoutId)
            views.setOnClickPendingIntent(R.id.HqHqq451qq0, pendingIntent)
            // Invokes a looked-up int setter on this view with the value 0.
            views.setInt(R.id.Cgg802g8gCg, StringLookup.decode("", ""), 0)
            return views
        }

        fun updateAll(context: Context?) {
            val mgr = AppWidgetManager.getInstance(context)
            // The !! makes a null context throw here, before any widget is touched.
            val cn = ComponentName(context!!, WidgetProvider::class.java)
            val appWidgetIds = mgr.getAppWidgetIds(cn)
            if (null != appWidgetIds){
                for (i in appWidgetIds){
                    // The ComponentName overload applies the views to all of this provider's
                    // widgets, so each pass replaces every instance, not only id i.
                    mgr.updateAppWidget(cn, buildViews(i, context))
                }
            }
        }
    }
}
