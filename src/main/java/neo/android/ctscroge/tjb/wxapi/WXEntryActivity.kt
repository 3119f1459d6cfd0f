package neo.android.ctscroge.tjb.wxapi

import android.app.Activity
import android.os.Bundle
import app.wechat.login.AuthResult
import app.wechat.login.WechatLoginHelper
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信回调入口：把微信的响应交给 SDK 解析，授权结果经事件总线发给等待的页面
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatLoginHelper.wxApi?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                .postEvent(AuthResult::class.java.name, AuthResult(resp.errCode, resp.code, resp.state), 0L)
        }
    }
}
