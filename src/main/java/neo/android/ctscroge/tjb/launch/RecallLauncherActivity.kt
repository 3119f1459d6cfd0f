package neo.android.ctscroge.tjb.launch

import app.util.StringDecoder

class RecallLauncherActivity : BaseLauncherActivity() {
    override val pageName: String
        get() = StringDecoder.decode("", "")
}
