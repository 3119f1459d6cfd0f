/*
 * Shows a BaseRPDialog in one call: it checks that a fragment manager is not null, then shows the
 * dialog through a second manager, with the check's error message and the dialog tag both decoded
 * from data and key pairs.
 */
package ads.view

import app.util.StringDecoder

import androidx.fragment.app.FragmentManager

import com.b.w.mobile.ui.core.dialog.BaseRPDialog

import kotlin.jvm.internal.Intrinsics

/**
 * 显示 BaseRPDialog 的小工具方法
 */
object ShowRpDialogHelper {

    /**
     * 先校验 checkedManager 非空（异常信息由 messageData/messageKey 解码得到），
     * 再用 showManager 和由 tagData/tagKey 解码得到的 tag 显示对话框
     */
    @JvmStatic
    fun showRpDialog(
        messageData: String,
        messageKey: String,
        checkedManager: FragmentManager?,
        tagData: String,
        tagKey: String,
        dialog: BaseRPDialog<*>,
        showManager: FragmentManager
    ) {
        // Only checkedManager is checked, not showManager; if it is null, Intrinsics throws here
        // and the dialog is never shown.
        Intrinsics.checkNotNullExpressionValue(checkedManager, StringDecoder.decode(messageData, messageKey))
        // The decoded text becomes the fragment tag that the dialog is shown under.
        dialog.show(showManager, StringDecoder.decode(tagData, tagKey))
    }
}
