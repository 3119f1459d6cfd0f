package app.shortcut

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat

// Hands a launcher shortcut that opened the app on to the screen that handles it
class ShortcutHelper private constructor() {

    companion object {
        private val shared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ShortcutHelper() }

        fun getInstance(): ShortcutHelper = shared
    }

    private var listener: ShortcutClickListener? = null

    var pendingShortcutId: String? = null

    fun setListener(listener: ShortcutClickListener?) {
        this.listener = listener
    }

    fun hasPendingShortcut(): Boolean = pendingShortcutId != null

    fun dispatchPendingShortcut() {
        val shortcutId = pendingShortcutId ?: return
        val target = listener ?: return
        pendingShortcutId = null
        target.onShortcutClicked(shortcutId)
    }

    fun removeAllShortcuts(context: Context) {
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
    }
}
