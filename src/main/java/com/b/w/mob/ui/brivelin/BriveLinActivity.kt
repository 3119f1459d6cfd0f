/*
 * Runs a multi-day task board screen: the user's avatar and nickname, a flipping notice banner, an
 * animated reward counter with a progress bar, and a list of tasks grouped by day. Three
 * coroutines tied to the resumed state feed the UI from the view model's title flow and from DAO
 * flows keyed by the current day mode. The list adapter calls back into this activity through
 * TaskCallback. A type-1 task starts WeChat login. An overdue or type-2 task plays an ad, and that
 * ad's report advances and saves the task. A successful login, or an ecpm already reported, marks
 * progress completed in the DAO on the IO dispatcher.
 */
package com.b.w.mob.ui.brivelin

import ads.baidu.error.ApiError
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.b.w.mob.ui.brivelin.databinding.ActivityBriveLinBinding
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import flipper.NoticeFlipAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.brivelin.BriveLinDays
import app.brivelin.TaskCallback
import sound.SoundPlayer
import statusbar.StatusBarHelper
import app.util.StringDecoder
import app.brivelin.db.BriveLinDayTask
import app.brivelin.db.PrefillCallable
import app.brivelin.db.taskToJson
import app.common.ToastUtils
import app.text2.TextReporter
import app.analytics.EventTracker
import app.login.LoginCallback
import app.login.UserManager
import app.wechat.login.AuthResult
import app.wechat.login.WechatLoginHelper

class BriveLinActivity : BaseActivity(), TaskCallback {

    override val viewModel by viewModels<BriveLinViewModel>()
    /**
     * viewBinding returns this same lazily inflated instance, so every caller shares one layout.
     */
    private val binding: ActivityBriveLinBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityBriveLinBinding.inflate(layoutInflater) }
    /**
     * The day count is read once, on first access, so it stays fixed for as long as this activity
     * lives.
     */
    private val adapter by lazy { BriveLinAdapter(this, BriveLinDays.getDaysSinceStart(), this) }
    private val stepAdapter by lazy { BriveLinStepAdapter(this) }

    override fun getPageName(): String {
        return StringDecoder.decode("", "")
    }

    override val viewBinding: ActivityBriveLinBinding get() {
        return binding
    }


    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, false)
        // Without user info, the load target is null and the nickname falls back to an empty
        // string.
        binding.avatarImage.load(UserManager.userInfoFlow.value?.avatar) {
            transformations(CircleCropTransformation())
        }
        binding.nicknameText.text = UserManager.userInfoFlow.value?.nickname ?: ""
        binding.closeButton.setOnClickListener {
            finish()
        }

        binding.stepList.adapter = stepAdapter
        binding.awardList.isNestedScrollingEnabled = false
        binding.awardList.adapter = adapter

        // launchWhenResumed pauses collection while the screen is not resumed. Each emission
        // builds a fresh flip adapter that replaces the previous one and restarts flipping.
        lifecycleScope.launchWhenResumed {
            viewModel.titleState.collect { value ->
                val titleAdapter = NoticeFlipAdapter<String>(this@BriveLinActivity)
                titleAdapter.setItems(value.map { getString(R.string.notice_item_format, it) })
                binding.noticeFlipper.setAdapter(titleAdapter)
                binding.noticeFlipper.startFlipping()
            }
        }

        lifecycleScope.launchWhenResumed {
            val dao = PrefillCallable.getDao()
            dao.observeCompletedReward(BriveLinDays.getDayMode()).collect { value ->
                val max = binding.counterText.text.toString().toInt()
                val counterText = binding.counterText
                // A null completed reward counts as 0, so the counter animates down to 0.
                val targetValue = value ?: 0
                val number: Number = targetValue

                val animator = ValueAnimator.ofFloat(max.toFloat(), number.toFloat()).setDuration(500)
                // The format string is assembled from decoded pieces ending in 'f' and is applied
                // to the animator's float value on every frame.
                val format = StringDecoder.decode("", "") +
                        StringDecoder.decode(if (number is Float) "" else "", "") + 'f'
                animator.interpolator = AccelerateInterpolator()
                animator.addUpdateListener {
                    counterText.text = String.format(format, it.animatedValue)
                }
                animator.start()

                // the progress bar runs at a tenth of the counter value
                val progressAnimator = ValueAnimator.ofInt(max, targetValue).apply {
                    // Integer division drops the remainder, so an animated value of 257 sets the
                    // progress to 25.
                    addUpdateListener { binding.progressBar.progress = (it.animatedValue as Int) / 10 }
                    interpolator = LinearInterpolator()
                    duration = 500
                }
                progressAnimator.start()
            }
        }

        lifecycleScope.launchWhenResumed {
            val dao = PrefillCallable.getDao()
            val current = BriveLinDays.getDayMode()

            dao.observeTasks(current).collect { v ->
                val groups = v.groupBy { it.day }
                adapter.updateItems(groups.entries.toList(), true)
            }
        }

        // This runs once per initView on IO, not gated on resume, and records completion for the
        // current mode and day only if the ecpm was already reported.
        lifecycleScope.launch(Dispatchers.IO) {
            if (UserManager.isEcpmReported) {
                val dao = PrefillCallable.getDao()
                dao.markProgressCompleted(
                    BriveLinDays.getDayMode(),
                    BriveLinDays.getDaysSinceStart()
                )
            }
        }

        // Listens for AuthResult events on the application-scoped bus, keyed by the class name,
        // from the CREATED state onward, and delivers them on Main.immediate so UI calls in the
        // callbacks run on the main thread.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(this,
            AuthResult::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false) { result: AuthResult ->
            WechatLoginHelper.handleAuthResponse(this, result, object : LoginCallback {
                override fun onSuccess() {
                    dismissLoadingDialog()
                    TextReporter.dispatchText("", "", ToastUtils)
                    // Completion is written only after a successful login. Failure just shows a
                    // message and cancel does nothing.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val dao = PrefillCallable.getDao()
                        dao.markProgressCompleted(BriveLinDays.getDayMode(), BriveLinDays.getDaysSinceStart())
                    }
                }

                fun onLoginStarted() {
                }

                override fun onFailure() {
                    dismissLoadingDialog()
                    TextReporter.dispatchText("", "", ToastUtils)
                }

                override fun onCancel() {
                }

            })
        }

    }

    override fun onTaskOverdueChanged(
        task: BriveLinDayTask,
        overdue: Boolean
    ) {
        val map = mutableMapOf<String, String>()
        // Every top-level key of the task's JSON becomes a string entry in the tracking
        // parameters.
        task.taskToJson().let { json ->
            json.keys().forEach {
                map[it] = json[it].toString()
            }
        }
        // The tracked event name depends on whether the task is overdue.
        EventTracker.trackDownload(StringDecoder.decode(if (overdue) "" else "", ""), customParams = map)
        // overdue tasks always go through the ad flow
        val type = if (overdue) 2 else task.taskType
        // A type other than 1 or 2 does nothing beyond the tracking call above.
        when(type) {
            1 -> {
                WechatLoginHelper.startWechatLogin(this)
            }
            2 -> {
                // The loading dialog shown here is dismissed in onAdLoaded or onAdFailed. The ad
                // request is bound to lifecycleScope.
                showLoadingDialogWithRes(com.b.w.mobile.ui.core.R.string.loading_content)
                AdManager.instance.showAd(
                    2000,
                    adFallOutCallback = object: AdLoadCallback {
                        override fun onAdLoaded(adFlyweight: AdItem) {
                            dismissLoadingDialog()
                            adFlyweight.show(this@BriveLinActivity, binding.adLayout, object: AdEventListener {
                                override fun onAdShown() {
                                }

                                override fun onAdFailed(adError: ApiError) {
                                }

                                override fun onAdClicked() {
                                }

                                // Only this report callback changes the task. Shown, failed and
                                // clicked events are ignored.
                                override fun onAdReported(uuid: String, slotId: Int,
                                                          platformId: Int, adId: String,
                                                          price: Long, adActivityTime: Long, requestId: String) {
                                    ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
                                    dismissLoadingDialog()

                                    // near the end of today's task: only flag the award, progress is not counted
                                    val current = BriveLinDays.getDayMode()
                                    // Example: with progressTotal 10, a current-day task at
                                    // progressCurrent 7 or more only marks the award shown, while
                                    // at 6 it goes on to become 7. Tasks from other days always
                                    // increment.
                                    if (task.day == current && task.progressCurrent >= task.progressTotal - 3) {
                                        BriveLinDays.markAwardShown()
                                        return
                                    }

                                    // The in-memory task is incremented first. The adapter then
                                    // redraws it without waiting for the IO save to finish.
                                    task.progressCurrent++
                                    if (task.progressCurrent == task.progressTotal) {
                                        SoundPlayer.play(com.b.w.mobile.ui.core.R.raw.task_complete)
                                    } else {
                                        SoundPlayer.play(com.b.w.mobile.ui.core.R.raw.task_progress)
                                    }
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        PrefillCallable.getDao().updateTask(task)
                                    }
                                    adapter.notifyDataSetChanged()

                                    // The dialog receives the steps still left. For example, a
                                    // total of 10 with current 4 passes 6, along with the task's
                                    // reward.
                                    val onTaskConductDialog = TaskConductDialog.newInstance(task.progressTotal - task.progressCurrent, task.reward)
                                    onTaskConductDialog.show(supportFragmentManager, StringDecoder.decode("", ""))
                                }

                            })
                        }

                        override fun onAdFailed() {
                            dismissLoadingDialog()
                            TextReporter.dispatchText("", "", ToastUtils)
                        }

                    },
                    coroutineScope = lifecycleScope
                )
            }
        }
    }

    /**
     * Marks the task's reward as received, saves it on IO, refreshes the list, and then shows the
     * received dialog with a sound.
     */
    override fun onTaskUpdated(task: BriveLinDayTask) {
        val map = mutableMapOf<String, String>()
        // The same JSON-to-map conversion as in onTaskOverdueChanged builds the tracking
        // parameters for this event.
        task.taskToJson().let { json ->
            json.keys().forEach {
                map[it] = json[it].toString()
            }
        }
        EventTracker.trackDownload(StringDecoder.decode("", ""), customParams = map)

        // The flag is set before the save is launched and before the list refreshes, so the redraw
        // already shows the task as received.
        task.taskReceive = true
        lifecycleScope.launch(Dispatchers.IO) {
            PrefillCallable.getDao().updateTask(task)
        }
        adapter.notifyDataSetChanged()

        val dialog = TaskReceivedDialog.newInstance(task.reward)
        dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        SoundPlayer.play(com.b.w.mobile.ui.core.R.raw.started)
    }
}
