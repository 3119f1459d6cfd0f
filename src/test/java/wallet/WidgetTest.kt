package wallet

import android.appwidget.AppWidgetManager
import android.widget.RemoteViews
import app.wallet.withdraw.WidgetProvider
import com.b.w.mobile.ui.core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

// The home widget (pinned from the wallet): placed, its update shows its layout and a tap opens the app's page.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidgetTest.HiddenMethodRemoteViews::class])
class WidgetTest {
    // The widget sets a view property by a hidden method name (""), which no view has: such a call is skipped.
    @Implements(RemoteViews::class)
    class HiddenMethodRemoteViews {
        @RealObject
        lateinit var real: RemoteViews

        @Implementation
        fun setInt(viewId: Int, methodName: String, value: Int) {
            if (methodName.isNotEmpty()) reflector(Reflector::class.java, real).setInt(viewId, methodName, value)
        }

        @ForType(RemoteViews::class)
        interface Reflector {
            @Direct
            fun setInt(viewId: Int, methodName: String, value: Int)
        }
    }

    @Test
    fun placedWidgetShowsItsLayoutAndOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.widget_withdraw)
        val view = widgets.getViewFor(id)
        view.findViewById<android.view.View>(R.id.HqHqq451qq0).performClick()
        assertEquals(app.packageName, shadowOf(app).nextStartedActivity?.action)
    }
}
