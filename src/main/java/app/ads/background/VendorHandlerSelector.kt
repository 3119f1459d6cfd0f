package app.ads.background

/** Picks the handler of the system events; the recall scenes are the only one. */
object VendorHandlerSelector {
    fun selectHandler(): AdEventHandler = SceneEventHandler
}
