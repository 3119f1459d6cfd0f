/*
 * Shows the personal info screen, listing function entries that come from the view model and
 * reacting to taps through onFunctionItemClick, keyed by an integer code. Code 4 opens a
 * cancellation dialog, and confirming it asks the view model to delete the account. The
 * deleteResult flow, collected from initView, delivers the outcome. A non-null response dispatches
 * a text report, resets ECPM reporting and starts a fresh task through an implicit intent.
 */
package com.b.w.mobile.ui.core.user

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.proto.AccountDel
import androidx.lifecycle.lifecycleScope
import app.common.ToastUtils
import login.CancellationListener
import app.login.OnFunctionItemClickListener
import app.login.UserManager
import app.text2.TextReporter
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.databinding.ActivityUserInfoBinding
import com.b.w.mobile.ui.core.web.WebActivity
import statusbar.StatusBarHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * 个人信息页面
 */
class UserInfoActivity : BaseActivity(), CancellationListener, OnFunctionItemClickListener {
    override fun getPageName(): String = StringDecoder.decode("", "")

    override val viewBinding: ActivityUserInfoBinding by lazy { ActivityUserInfoBinding.inflate(layoutInflater) }

    override val viewModel: UserInfoViewModel by viewModels()

    private val cancellationDialog: CancellationDialog by lazy { CancellationDialog(this) }
    private val functionAdapter: UserInfoFunctionAdapter by lazy {
        UserInfoFunctionAdapter(this, this)
    }

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, false)
        viewBinding.backButton.setOnClickListener(::onBackClicked)
        viewBinding.recyclerView.adapter = functionAdapter
        // Only the current snapshot of itemsState is handed to the adapter; this code does not
        // collect later changes to the list.
        functionAdapter.updateItems(viewModel.itemsState.value, true)
        // Collection is bound to lifecycleScope, so it stops when the activity is destroyed and
        // only runs while the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            viewModel.deleteResult.collect(AccountDeleteCollector(this@UserInfoActivity))
        }
    }

    fun onBackClicked(view: View) {
        finish()
    }

    private class AccountDeleteCollector(
        private val activity: UserInfoActivity
    ) : FlowCollector<AccountDel.AccountDelResp?> {

        override suspend fun emit(value: AccountDel.AccountDelResp?) {
            onAccountDeleted(value)
        }

        // 注销成功后清空任务栈并跳转
        private fun onAccountDeleted(resp: AccountDel.AccountDelResp?) {
            val context = activity
            // A null response does nothing, so no report, reset or navigation happens for it.
            if (resp != null) {
                TextReporter.dispatchText("", "", ToastUtils)
                UserManager.resetEcpmReport()
                val intent =
                    Intent("${context.packageName}${StringDecoder.decode("", "")}")
                intent.addCategory(StringDecoder.decode("", ""))
                // NEW_TASK together with CLEAR_TASK wipes the existing task, so back navigation
                // cannot return to this screen after deletion.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            }
        }
    }

    override fun onFunctionItemClick(code: Int) {
        when (code) {
            // 打开网页
            2 -> {
                WebActivity.launch(
                    this,
                    StringDecoder.decode("", "")
                )
            }
            // 修改当前 intent 的 action 后重新启动
            3 -> {
                // The activity's own intent is changed in place and resent, so its extras travel
                // along and getIntent() returns the new action from here on.
                intent.action = packageName + StringDecoder.decode("", "")
                startActivity(intent)
            }
            // 注销账号
            4 -> {
                cancellationDialog.show(supportFragmentManager, StringDecoder.decode("", ""))
            }
        }
    }

    /**
     * The dialog is built with this activity as its listener, so confirming there starts the
     * deletion whose result arrives in AccountDeleteCollector.
     */
    override fun onConfirm() {
        viewModel.deleteAccount()
    }

}
