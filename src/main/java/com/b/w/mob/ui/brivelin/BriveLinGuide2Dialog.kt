/*
 * Shows the second full-screen, non-cancellable guide dialog. Its content slides up into place,
 * and it shows the user's nickname and a fixed list of 3, 7 and 14 day modes. The inner adapter
 * binds each AwardItem. The adapter is an inner class so its click handler can use the dialog's
 * getString, requireActivity and instance. Picking a mode logs the day, stores it with
 * BriveLinDays, starts BriveLinActivity, plays a sound and removes this dialog.
 */
package com.b.w.mob.ui.brivelin

import statusbar.StatusBarHelper
import sound.SoundPlayer
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics.EventTracker
import app.login.UserManager
import app.brivelin.BriveLinDays
import app.util.StringDecoder
import com.b.w.mob.ui.brivelin.databinding.DialogBriveLinGuide2Binding
import com.b.w.mob.ui.brivelin.databinding.ItemBriveLinGuide2ModeBinding
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter

class BriveLinGuide2Dialog : BaseDialog<DialogBriveLinGuide2Binding>() {

    override fun getScreenName() = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBriveLinGuide2Binding {
        return DialogBriveLinGuide2Binding.inflate(inflater, container, false)
    }

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0.0f

    override fun setupViews() {
        StatusBarHelper.setLightStatusBar(requireActivity(), false)
        setTouchOutsideCancelable(false)
        isCancelable = false

        // translationY animates from the offset dimension (in pixels) down to 0 over 700 ms, using
        // ValueAnimator's default accelerate-decelerate interpolator.
        ValueAnimator.ofFloat(resources.getDimension(com.b.w.mobile.ui.core.R.dimen.novice_award_guide_offset), 0f).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.clContent.translationY = value
            }
            duration = 700
        }.start()

        // If userInfo is null, the text is set to null and the field shows empty.
        binding.tvNickname.text = UserManager.userInfo?.nickname

        binding.rvMode.adapter = BriveLinGuide2ListAdapter(requireContext())
    }

    inner class BriveLinGuide2ListAdapter(context: Context) : BaseRecyclerViewAdapter<AwardItem, ItemBriveLinGuide2ModeBinding>(context) {

        init {
            // Items are given in ascending day order, and that is the order the list shows.
            setItems(listOf(
                AwardItem(R.string.novice_award_mode_3_title, R.string.novice_award_mode_3_hint, 3),
                AwardItem(R.string.novice_award_mode_7_title, R.string.novice_award_mode_7_hint, 7),
                AwardItem(R.string.novice_award_mode_14_title, R.string.novice_award_mode_14_hint, 14),
            ))
        }

        override fun bindItem(viewBinding: ItemBriveLinGuide2ModeBinding, data: AwardItem) {
            // Colour the title from its start up to and including the separator
            viewBinding.tvTitle.text = SpannableString(getString(data.titleRes)).apply {
                // The span's end is the separator's index plus 1, exclusive, so the separator
                // itself is coloured. For example, with the separator at index 4, characters 0 to
                // 4 are coloured. If the separator is missing, indexOf returns -1, the end becomes
                // 0 and no character is coloured.
                setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))), 0, indexOf(StringDecoder.decode("", "")) + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            viewBinding.tvHint.setText(data.hintRes)

            // The chosen day is stored with setDayMode before BriveLinActivity is started.
            viewBinding.btnSelect.setOnClickListener {
                EventTracker.trackDownload(StringDecoder.decode("", ""), customParams = mapOf(StringDecoder.decode("", "") to data.day))
                BriveLinDays.setDayMode(data.day)
                context.startActivity(Intent(context, BriveLinActivity::class.java))
                SoundPlayer.play(com.b.w.mobile.ui.core.R.raw.select_sound)
                // The dialog is removed with a transaction on the activity's fragment manager,
                // allowing state loss, rather than with dismiss.
                requireActivity().supportFragmentManager.beginTransaction().remove(this@BriveLinGuide2Dialog).commitAllowingStateLoss()
            }
        }

        override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemBriveLinGuide2ModeBinding {
            return ItemBriveLinGuide2ModeBinding.inflate(LayoutInflater.from(context), parent, false)
        }

    }

    /**
     * titleRes and hintRes are string resource ids. day is sent both as the analytics value and to
     * BriveLinDays.setDayMode.
     */
    data class AwardItem(val titleRes: Int, val hintRes: Int, val day: Int) {}
}
