/*
 * Chat screen that shows a message list driven by a view model, with a per-message action gated
 * behind a reward dialog and sounds tied to the activity lifecycle. initView wires the
 * RecyclerView and starts three collectors before calling viewModel.setup: one for a full list,
 * one for a single new message and one for a scroll event. Tapping a message action shows the
 * reward dialog and stores the message id and position. When onReward fires, it passes them to
 * claimReward and clears them. The sound player is paused, resumed and released alongside the
 * activity.
 */
package com.b.w.mobile.ui.gchat.simple

import statusbar.StatusBarHelper
import sound.SoundManager
import ads.view.ShowRpDialogHelper
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventTracker
import app.bus.RewardListener
import app.model.MessageActionListener
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.getCommonProgressDialog
import com.b.w.mobile.ui.gchat.databinding.ActivitySimpleChatBinding

/**
 * Serves as both the adapter's action listener and the dialog's reward listener, so these two
 * callbacks share the pending fields below.
 */
class SimpleChatActivity : BaseActivity(), MessageActionListener, RewardListener {

    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySimpleChatBinding.inflate(layoutInflater)
    }
    override val viewBinding: ActivitySimpleChatBinding get() = binding

    override val viewModel: SimpleChatActivityViewModel by viewModels()

    companion object {
        // Packs the three arguments into extras on an explicit intent and launches the screen from
        // the given context.
        fun start(title: String, titleRes: Int, groupType: Int, context: Context) {
            val starter = Intent(context, SimpleChatActivity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), title)
                putExtra(StringDecoder.decode("", ""), titleRes)
                putExtra(StringDecoder.decode("", ""), groupType)
            }
            context.startActivity(starter)
        }
    }

    private val messageAdapter: SimpleChatMessageAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Reads an int extra, 0 when missing, and hands it to the adapter with this activity as
        // the message action listener.
        val nav = intent.getIntExtra(StringDecoder.decode("", ""), 0)
        SimpleChatMessageAdapter(this, nav, this)
    }
    private val layoutManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LinearLayoutManager(this)
    }
    private val player: SoundManager by lazy { SoundManager() }

    // Kept until onReward() hands them to the view model
    private var pendingMessageId = 0
    private var pendingPosition = 0

    /**
     * Shows the reward dialog and remembers the tapped message; a second action before any reward
     * overwrites the stored pair.
     */
    override fun onMessageAction(messageId: Int, position: Int) {
        EventTracker.trackScreen(StringDecoder.decode("", ""))
        val dialog = getCommonProgressDialog(StringDecoder.decode("", ""))
        dialog.setOnRewardListener(this)
        ShowRpDialogHelper.showRpDialog(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            supportFragmentManager,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            dialog,
            supportFragmentManager
        )
        pendingMessageId = messageId
        pendingPosition = position
    }

    override fun getPageName(): String = StringDecoder.decode("", "")

    override fun initView() {
        val params = binding.title.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, StatusBarHelper.getStatusBarHeight(this), 0, 0)

        binding.backButton.setOnClickListener { this.finish() }

        title = intent.getStringExtra(StringDecoder.decode("", ""))
        binding.title.text = title

        // Stacking from the end keeps a short list pinned to the bottom, as in a chat.
        layoutManager.stackFromEnd = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = messageAdapter

        // Each non-null list replaces the adapter items and jumps to the last index, for example
        // index 4 for five messages.
        lifecycleScope.launchWhenCreated {
            viewModel.messages.collect {
                if (it == null) {
                    return@collect
                }
                messageAdapter.updateItems(it, false)
                layoutManager.scrollToPosition(messageAdapter.itemCount - 1)
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.newMessage.collect {
                if (it == null) {
                    return@collect
                }
                messageAdapter.addItem(it)
                // Skips the jump while a smooth scroll is running, so that scroll is not cut
                // short.
                if(!layoutManager.isSmoothScrolling) {
                    layoutManager.scrollToPosition(messageAdapter.itemCount - 1)
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.scrollEvent.collect {
                if (it == null) {
                    return@collect
                }
                // The pair's first value is the position, used both to change that item's type and
                // as the scroll target.
                messageAdapter.setItemType(it.first, it.second)
                layoutManager.scrollToPosition(it.first)
            }
        }

        val nav = intent.getIntExtra(StringDecoder.decode("", ""), 0)
        // Called after the three collectors are launched, with the title read from the intent.
        viewModel.setup(nav, title.toString())

        // Plays the entry sound once per view setup; onRestart plays a different sound on return.
        player.play(R.raw.chat_enter, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onRestart() {
        super.onRestart()
        player.play(R.raw.chat_return, 0)
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.setLightStatusBar(this, true)
        player.resume()
    }

    override fun onReward() {
        viewModel.claimReward(pendingMessageId, pendingPosition)
        // Reset to 0 after each claim, so a stale pair is not claimed twice.
        pendingMessageId = 0
        pendingPosition = 0
    }
}
