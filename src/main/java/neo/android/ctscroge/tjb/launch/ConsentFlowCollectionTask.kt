/*
 * Passes every init-state value to a ConsentCollector and suspends until its coroutine is
 * cancelled.
 */
package neo.android.ctscroge.tjb.launch

import app.util.AppInitializer

class ConsentFlowCollectionTask(private val activity: BaseLauncherActivity) {
    suspend fun run(): Nothing = AppInitializer.initState.collect(ConsentCollector(activity))
}
