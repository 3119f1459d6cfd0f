/*
 * Shows a paged list of withdrawal records. The layout binding is inflated lazily and exposed to
 * the base class through viewBinding. initView sets the status bar, wires the back button and the
 * list adapter, and starts collecting the view model's records flow. It then asks the view model
 * for the first page. Rows reach the adapter only through that flow, so the result of loadPage
 * appears whenever the flow emits.
 */
package com.b.w.mobile.ui.core.wallet

import statusbar.StatusBarHelper
import app.util.StringDecoder

import android.graphics.Color

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.databinding.ActivityWithdrawRecordBinding

class WithdrawRecordActivity : BaseActivity() {

    private val binding: ActivityWithdrawRecordBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityWithdrawRecordBinding.inflate(layoutInflater)
    }
    private val adapter: WithdrawRecordAdapter by lazy { WithdrawRecordAdapter(this) }
    override val viewModel: WithdrawRecordViewModel by viewModels()
    /**
     * Starts at 1 and is never changed in this class, so only page 1 is requested here.
     */
    private var page = 1

    override val viewBinding: ActivityWithdrawRecordBinding get() {
        return binding
    }

    override fun getPageName(): String {
        return StringDecoder.decode("", "")
    }

    override fun initView() {
        StatusBarHelper.setStatusBarColor(this@WithdrawRecordActivity, Color.WHITE, true)

        binding.backButton.setOnClickListener { finish() }

        binding.recyclerView.apply {
            this.adapter = this@WithdrawRecordActivity.adapter
        }

        lifecycleScope.launchWhenCreated {
            // Collection stops when the activity drops below RESUMED and starts again on the next
            // resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.records.collect {
                    // Null emissions are skipped, so the adapter keeps the rows it already has.
                    if (it != null) {
                        adapter.updateItems(it, true)
                    }
                }
            }
        }

        // 加载第一页数据
        viewModel.loadPage(page)
    }

}
