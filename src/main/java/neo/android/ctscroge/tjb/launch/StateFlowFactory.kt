/*
 * Creates a new nullable Boolean state flow that stays null until true or false is set.
 */
package neo.android.ctscroge.tjb.launch

import kotlinx.coroutines.flow.MutableStateFlow

object StateFlowFactory : () -> MutableStateFlow<Boolean?> {
    override fun invoke(): MutableStateFlow<Boolean?> = MutableStateFlow(null)
}
