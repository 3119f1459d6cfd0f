/*
 * Supplies a new AgreementDialog each time it is invoked as a lambda.
 */
package neo.android.ctscroge.tjb.launch

import neo.android.ctscroge.tjb.main.AgreementDialog

object AgreementDialogFactory : () -> AgreementDialog {
    override fun invoke(): AgreementDialog = AgreementDialog()
}
