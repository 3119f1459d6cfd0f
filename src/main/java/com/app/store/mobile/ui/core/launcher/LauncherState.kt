/*
 * Lists the distinct launch-screen phases a launcher can report through a state flow.
 */
package com.app.store.mobile.ui.core.launcher

sealed class LauncherState {
    object Idle : LauncherState()
    object Splash : LauncherState()
    object Ready : LauncherState()
    object Pending : LauncherState()
    object Finished : LauncherState()
}
