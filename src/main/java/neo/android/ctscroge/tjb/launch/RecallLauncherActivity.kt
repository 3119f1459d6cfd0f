/*
 * Launcher variant that only supplies its page name, a decoded string.
 */
package neo.android.ctscroge.tjb.launch

import app.util.StringDecoder

class RecallLauncherActivity : BaseLauncherActivity() {
    override fun getPageName(): String = StringDecoder.decode("", "")
}
