/*
 * Base type that every Baidu ad adapter here extends to share the flyweight ad behavior.
 */
package ads.baidu

import app.ads.AdSlot
import app.ads.FlyweightAdBase

abstract class AdAdapterBase(adInfo: AdSlot) : FlyweightAdBase(adInfo)
