package adlistener

// Name screens call the ad report's parameter check by
typealias AdParams = app.ads.ParamChecker
