/*
 * Function object that returns the activity's ViewModelStore, read again each time it is invoked.
 */
package neo.android.ctscroge.tjb.launch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
