package ads

// Names the screens call the ad layer's types by, each the layer's class of that shape
typealias AdFlyweight = app.ads.AdItem
typealias AdShowListener = app.ads.AdEventListener
typealias AdEventListener = app.ads.AdEventListener
