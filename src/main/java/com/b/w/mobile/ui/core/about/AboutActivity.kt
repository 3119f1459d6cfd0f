/*
 * Shows an about screen with the app icon, label and version read from AboutViewModel's flows, and
 * routes taps either to web pages or to a hidden debug dialog. initView places the title bar below
 * the status bar and wires the listeners. The two link items share onClick, the footer opens a
 * fixed web page, and repeated logo taps advance a counter that eventually opens a dialog of
 * channel and aid details with a copy button.
 */
package com.b.w.mobile.ui.core.about

import statusbar.StatusBarHelper
import channel.ChannelHolder
import storage.PreferenceStore
import app.analytics.EventTracker
import reflect.marker.AdReportClient
import app.text2.TextReporter
import app.common.ToastUtils
import app.util.StringDecoder
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.ActivityAboutBinding
import com.b.w.mobile.ui.core.web.WebActivity

class AboutActivity : BaseActivity(), View.OnClickListener {

  /**
   * Inflated once on first access, and viewBinding returns this same instance every time.
   */
  private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    ActivityAboutBinding.inflate(layoutInflater)
  }

  override val viewModel by viewModels<AboutViewModel>()

  override fun getPageName(): String = StringDecoder.decode("", "")

  override val viewBinding: ActivityAboutBinding get() = binding

  var clickCount = 0

  override fun initView() {
    StatusBarHelper.setStatusBarColor(this, Color.WHITE, true)
    binding.titleBar.layoutParams.let {
      it as ConstraintLayout.LayoutParams
      // Pushes the title bar down by the status bar height, and requestLayout makes the changed
      // margin take effect.
      it.setMargins(0, StatusBarHelper.getStatusBarHeight(this@AboutActivity), 0, 0)
      binding.titleBar.requestLayout()
    }

    // Reads each flow's current value only once, so later emissions do not update these views.
    binding.ivLogo.setImageDrawable(viewModel.iconFlow.value)
    binding.tvAppName.text = viewModel.labelFlow.value
    binding.tvVersion.text = getString(R.string.about_version, viewModel.versionFlow.value)
    binding.tvFooter.text = StringDecoder.decode("", "") + getString(R.string.about_footer)

    binding.primaryLinkItem.setOnClickListener(this)
    binding.secondaryLinkItem.setOnClickListener(this)

    binding.tvFooter.setOnClickListener {
      openWebPage()
    }

    binding.ivLogo.setOnClickListener {
      showDebugInfoOnRepeatClick()
    }
  }

  /**
   * Both link items log a download event before opening their own URL in WebActivity. Any other
   * view is ignored.
   */
  override fun onClick(v: View?) {
    if (v == binding.primaryLinkItem) {
      EventTracker.trackDownload(getPageName() + StringDecoder.decode("", ""))
      val url = getString(R.string.about_primary_url)
      WebActivity.launch(this, url)
    } else if (v == binding.secondaryLinkItem) {
      EventTracker.trackDownload(getPageName() + StringDecoder.decode("", ""))
      val url = getString(R.string.about_secondary_url)
      WebActivity.launch(this, url)
    }
  }

  // Shows the debug info once the logo has been tapped more than seven times.
  private fun showDebugInfoOnRepeatClick() {
    // Taps one through eight raise the counter to 8, so the ninth tap opens the dialog and resets
    // the count to 0, which starts the cycle again.
    if (clickCount > 7) {
      clickCount = 0
      val clientId = StringDecoder.decode("", "")
      val clientName = ChannelHolder.ChannelName
      val channelId = StringDecoder.decode("", "")
      AdReportClient.getInstance().channel()
      val channel = AdReportClient.getInstance().channel()
      val aid = StringDecoder.decode("", "")
      AdReportClient.getInstance().aid()
      // Joins the decoded labels with the channel name, the AdReportClient channel and the aid
      // into one string, which the negative button copies.
      val content = clientId + clientName + channelId + channel + aid + AdReportClient.getInstance().aid()
      AlertDialog.Builder(this).setMessage(content)
        .setNegativeButton(
          StringDecoder.decode("", "")
        ) { _, _ -> copyToClipboard(content) }
        .create().show()
      // Stores false under a preference key each time the dialog opens.
      PreferenceStore.getInstance().putBoolean(
        StringDecoder.decode("", ""), false
      )
    } else {
      clickCount++
    }
  }

  /**
   * Puts the text on the primary clip as plain text with a null label, then dispatches a text
   * through TextReporter.
   */
  private fun copyToClipboard(content: String): Unit {
    val clipboardManager = getSystemService(
        StringDecoder.decode("", "")
    ) as ClipboardManager
    val clip = ClipData.newPlainText(null, content)
    clipboardManager.setPrimaryClip(clip)
    TextReporter.dispatchText("", "", ToastUtils)
  }

  fun logDebugInfo(){
    val clientId = StringDecoder.decode("", "")
    val clientName = ChannelHolder.ChannelName
    val channelId = StringDecoder.decode("", "")
    AdReportClient.getInstance().channel()
    val channel = AdReportClient.getInstance().channel()
    val aid = StringDecoder.decode("", "")
    AdReportClient.getInstance().aid()
    val content = clientId + clientName + channelId + channel + aid + AdReportClient.getInstance().aid()
    // Builds the same string as the debug dialog but writes it to the debug log instead of showing
    // it.
    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + content)
  }

  private fun openWebPage(){
    val url = StringDecoder.decode("", "")
    WebActivity.launch(this@AboutActivity, url)
  }
}
