/*
 * Routes both acceptance and rejection of the agreement to the same BaseLauncherActivity handler.
 */
package neo.android.ctscroge.tjb.launch

import agreement.AgreementListener

class LaunchListener(private val activity: BaseLauncherActivity) : AgreementListener {
    override fun onAccepted() = BaseLauncherActivity.onAgreementResult(activity)

    override fun onRejected() = BaseLauncherActivity.onAgreementResult(activity)
}
