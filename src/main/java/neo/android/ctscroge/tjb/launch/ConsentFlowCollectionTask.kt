package neo.android.ctscroge.tjb.launch

import app.util.AppInitializer

class ConsentFlowCollectionTask(private val activity: BaseLauncherActivity) {
    suspend fun run() = AppInitializer.initState.collect(ConsentCollector(activity))
}
