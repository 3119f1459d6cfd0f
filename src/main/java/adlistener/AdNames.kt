package adlistener

// Names screens call the ad's event listener and the report's parameter check by
typealias AdListener = app.ads.AdEventListener
typealias AdParams = app.ads.ParamChecker
