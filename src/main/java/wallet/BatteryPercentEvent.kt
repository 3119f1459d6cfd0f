package wallet

/** Home event: the coins changed; the home tab animates them. */
class BatteryPercentEvent
