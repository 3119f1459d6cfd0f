package chargeevent

/** Home event: the charger reports a slow charge; the home tab offers its reward dialog while connected. */
data class ChargeLowSpeed(val connected: Boolean)
