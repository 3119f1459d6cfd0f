package app.ad

import app.ads.AdInfo
import app.ads.FlyweightAdBase

abstract class BaseAd(adInfo: AdInfo) : FlyweightAdBase(adInfo)
