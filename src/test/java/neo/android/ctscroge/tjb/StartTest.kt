package neo.android.ctscroge.tjb

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import app.launch.LaunchManager
import com.b.w.mobile.ui.core.wallet.WalletPromoOverlay
import com.b.w.mobile.ui.core.wallet.WechatRewardActivity
import java.io.File
import java.time.Duration
import neo.android.ctscroge.tjb.launch.BaseLauncherActivity
import neo.android.ctscroge.tjb.main.AgreementArrestDialog
import neo.android.ctscroge.tjb.main.AgreementDialog
import neo.android.ctscroge.tjb.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import server.StandInServer

// The app from its launcher, as the manifest declares it, against the stand-in server; each screen reached is drawn to target/screens.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [HiddenColorShadow::class, HiddenSpanShadow::class])
class StartTest {
    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val started = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun prepare() {
        // the notification hint spans characters of a hidden string; with the permission granted it doesn't show
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // the charge tab's floating coins animate without end, as on a device: frames come only as the clock moves
        ShadowChoreographer.setPaused(true)
        // the charge tab reads the battery's sticky broadcast, whose action is a hidden string
        app.sendStickyBroadcast(Intent(""))
    }

    @After
    fun closeActivities() {
        // not settled after: what the app does once in the background (a notification made of hidden strings) is left out
        WalletPromoOverlay.getInstance()?.dismiss() // MainActivity's reward prompt: a window of the app's that would outlive the test
        started.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

    // Start-up work also runs on other threads (the server, the ad layer): wait for it
    private fun settleUntil(done: () -> Boolean) {
        repeat(100) {
            settle()
            if (done()) return
            Thread.sleep(100)
        }
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T {
        val controller = Robolectric.buildActivity(type, intent).also { started += it }.setup()
        settle()
        println("on screen: " + controller.get().javaClass.name)
        draw(controller.get().javaClass.simpleName, controller.get().window.decorView)
        return controller.get()
    }

    private fun launcher(): BaseLauncherActivity {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.resolveActivity(main, 0)!!.activityInfo.name
        return start(Class.forName(name).asSubclass(BaseLauncherActivity::class.java), main.setClassName(app, name))
    }

    private fun draw(name: String, view: View) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private inline fun <reified T> BaseLauncherActivity.dialogs() = supportFragmentManager.fragments.filterIsInstance<T>()

    // Follows the launcher to the screen it opens: MainActivity showing its tabs
    private fun mainFrom(launcher: BaseLauncherActivity): MainActivity {
        settleUntil { shadowOf(launcher).peekNextStartedActivity() != null }
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(launcher.isFinishing)
        val main = start(MainActivity::class.java, next)
        assertEquals(9, main.viewBinding.tabLayout.tabCount)
        assertTrue(main.supportFragmentManager.fragments.first().isResumed)
        return main
    }

    // 5 s after MainActivity is on screen the reward prompt shows; tapped, it opens the WeChat reward screen.
    @Test
    fun rewardPromptOpensWechatReward() {
        LaunchManager.markLaunchShown()
        val launcher = launcher()
        settleUntil { shadowOf(launcher).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).also { started += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900))
        assertNull(shadowOf(app).latestPopupWindow)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val prompt = shadowOf(app).latestPopupWindow
        assertTrue(prompt.isShowing)
        prompt.contentView.findViewById<View>(R.id.promo_content).performClick()
        assertEquals(WechatRewardActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    // First start: the agreement shows; agreeing needs the box ticked; then start-up goes on to MainActivity.
    @Test
    fun firstStartAgreesAndOpensMain() {
        val launcher = launcher()
        val agreement = launcher.dialogs<AgreementDialog>().single()
        draw("AgreementDialog", agreement.requireDialog().window!!.decorView)
        agreement.binding.agreeButton.performClick()
        settle()
        assertTrue(agreement.isAdded)
        agreement.binding.agreeCheckBox.isChecked = true
        agreement.binding.agreeButton.performClick()
        mainFrom(launcher)
    }

    // Refusing shows the second dialog; refusing that closes the app.
    @Test
    fun refusingTwiceClosesTheApp() {
        val launcher = launcher()
        launcher.dialogs<AgreementDialog>().single().binding.refuseButton.performClick()
        settle()
        val arrest = launcher.dialogs<AgreementArrestDialog>().single()
        draw("AgreementArrestDialog", arrest.requireDialog().window!!.decorView)
        arrest.binding.refuseButton.performClick()
        settle()
        assertTrue(launcher.isFinishing)
        assertNull(shadowOf(launcher).nextStartedActivity)
    }

    // Once the agreement was given, a later start goes straight on to MainActivity.
    @Test
    fun laterStartSkipsAgreement() {
        LaunchManager.markLaunchShown()
        val launcher = launcher()
        assertTrue(launcher.dialogs<AgreementDialog>().isEmpty())
        mainFrom(launcher)
    }
}
