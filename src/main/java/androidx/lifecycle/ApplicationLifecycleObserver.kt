package androidx.lifecycle

// Follows the whole process: cold launch until the app first goes to the background, foreground or background now
class ApplicationLifecycleObserver : DefaultLifecycleObserver {

    // Whether the launcher icon may still be switched
    var canChangeIcon = true

    override fun onStart(owner: LifecycleOwner) {
        inBackground = false
    }

    override fun onStop(owner: LifecycleOwner) {
        inBackground = true
        coldLaunch = false
    }

    companion object {
        @JvmField
        val SINGLETON = ApplicationLifecycleObserver()

        private var inBackground = true
        private var coldLaunch = true

        fun isInBackground(): Boolean = inBackground

        fun isColdLaunch(): Boolean = coldLaunch
    }
}
