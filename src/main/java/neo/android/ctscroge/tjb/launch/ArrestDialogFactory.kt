/*
 * Creates a new AgreementArrestDialog on every call, usable wherever a no-argument function is
 * expected.
 */
package neo.android.ctscroge.tjb.launch

import neo.android.ctscroge.tjb.main.AgreementArrestDialog

object ArrestDialogFactory : () -> AgreementArrestDialog {
    override fun invoke(): AgreementArrestDialog = AgreementArrestDialog()
}
