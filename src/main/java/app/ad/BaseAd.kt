/*
 * Shared abstract base for these ad types, adding nothing to FlyweightAdBase.
 */
package app.ad

import app.ads.AdSlot
import app.ads.FlyweightAdBase

abstract class BaseAd(adInfo: AdSlot) : FlyweightAdBase(adInfo)
