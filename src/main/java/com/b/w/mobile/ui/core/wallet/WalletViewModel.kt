/*
 * Holds wallet state for a withdrawal screen and submits withdrawal requests. updateConfig must
 * run first: it fills the item list, the shared coin balance, the login day and the ad view count.
 * tryWithdraw checks an item against those values and reports the first shortfall or
 * START_WITHDRAW. withdraw builds a PrePayReq, posts it signed inside viewModelScope, and maps the
 * response code to SUCCESS or FAILED. Every outcome reaches the caller through onWithdrawError.
 */
package com.b.w.mobile.ui.core.wallet

import android.app.Application
import androidx.core.app.proto.PrePay
import androidx.core.app.proto.Response
import androidx.lifecycle.viewModelScope
import api.signedrequest.ApiRequestSigner
import api.signedrequest.CommonParamsProvider
import com.b.w.mobile.ui.core.BaseViewModel
import app.common.AppContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.logging.Logger
import app.address.RequestFactory
import app.address.TypeResolver
import app.util.StringDecoder
import app.login.UserManager
import app.wallet.withdraw.AdViewCounter
import app.wallet.withdraw.CoinInfo
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawCallback
import app.wallet.withdraw.WithdrawErrorCode

class WalletViewModel(application: Application) : BaseViewModel(application) {
  /**
   * Stays null until updateConfig runs; null entries in the config list are dropped.
   */
  val walletItems = MutableStateFlow<List<WalletItem>?>(null)
  val loginDay = MutableStateFlow<Int>(0)

  fun updateConfig(config: CoinInfo) {
    walletItems.value = config.list?.filterNotNull()
    WalletWithdrawManager.coinFlow.value = config.coin ?: 0
    // Login day and view count are read only from the first list entry, so an empty or null list
    // resets both to 0.
    loginDay.value = config.list?.getOrNull(0)?.additional?.loginDay ?: 0
    AdViewCounter.setCount(config.list?.getOrNull(0)?.additional?.viewCount ?: 0)
  }

  fun tryWithdraw(item: WalletItem, callback: WithdrawCallback?) {
    // The checks stop at the first failure, e.g. an item costing 500 coins with a balance of 300
    // reports COIN_DISCONTENT even if views are also short.
    if (item.coin > WalletWithdrawManager.coinFlow.value) {
      callback?.onWithdrawError(WithdrawErrorCode.COIN_DISCONTENT, item)
      return
    }

    if ((item.additional?.needViewCount ?: 0) > AdViewCounter.getCount()) {
      callback?.onWithdrawError(WithdrawErrorCode.VIEW_COUNT_DISCONTENT, item)
      return
    }
    Logger.log(
      "${StringDecoder.decode("", "")}${item.additional?.needLoginDays}${StringDecoder.decode("", "")}${loginDay.value}"
    )
    // A missing requirement counts as 0 and always passes.
    if ((item.additional?.needLoginDays ?: 0) > loginDay.value) {
      callback?.onWithdrawError(WithdrawErrorCode.LOGIN_DAY_DISCONTENT, item)
      return
    }
    callback?.onWithdrawError(WithdrawErrorCode.START_WITHDRAW, item)
  }

  fun withdraw(item: WalletItem, callback: WithdrawCallback?) {
    // Throws if AppContext.context has not been set.
    val context = AppContext.context!!
    val pm = context.packageManager
    // The package info is read only to get the app label for the request description.
    val pii = pm.getPackageInfo(context.packageName, 0)

    val req =
      PrePay.PrePayReq.newBuilder()
        .setCommon(CommonParamsProvider.buildCommonParams())
        .setOpenid(UserManager.userInfoFlow.value?.openid ?: "")
        .setWithdrawalType(1)
        .setFlag(item.additional?.flag)
        .setAmount(item.coin)
        .setGoldAmount(item.coin)
        .setTaskId(StringDecoder.decode("", ""))
        .setDesc(context.resources.getString(pii.applicationInfo.labelRes) + StringDecoder.decode("", ""))
        .setPayMode(1)
        .build()

    viewModelScope.launch {
      val result =
        ApiRequestSigner.postRequest(
          StringDecoder.decode("", ""),
          req,
        )
      val type = TypeResolver.resolve(Response.CommonResponse::class.java)
      // Any error in the flow maps to FAILED.
      RequestFactory.buildRequest(
          "",
          "",
          type,
          result,
          type,
        )
        .catch { callback?.onWithdrawError(WithdrawErrorCode.FAILED, item) }
        .collect {
          // Both codes count as success; any other code reports FAILED.
          if (it.code == 200 || it.code == 600076) {
            callback?.onWithdrawError(WithdrawErrorCode.SUCCESS, item)
          } else {
            callback?.onWithdrawError(WithdrawErrorCode.FAILED, item)
          }
        }
    }
  }
}
