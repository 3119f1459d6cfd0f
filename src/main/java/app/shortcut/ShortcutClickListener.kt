package app.shortcut

interface ShortcutClickListener {
    fun onShortcutClicked(shortcutId: String?)
}
