package app.ads

// Name screens call the loaded ad by
typealias AdFlyweight = AdItem
