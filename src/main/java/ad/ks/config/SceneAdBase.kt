/*
 * Builds a KsScene lazily from the slot's platform ad id, lets subclasses adjust the builder, and
 * formats ECPM values.
 */
package ad.ks.config

import app.ads.AdSlot
import app.ads.FlyweightAdBase
import com.kwad.sdk.api.KsScene

abstract class SceneAdBase(adInfo: AdSlot) : FlyweightAdBase(adInfo) {

    fun getScene(): KsScene {
        return sceneLazy.value
    }

    /**
     * The scene is built on first access and then reused; a null platformAdId gives id 0L.
     */
    val sceneLazy: Lazy<KsScene> = lazy {
        configureBuilder(
            KsScene.Builder(adInfo.platformAdId?.toLong() ?: 0L)
        ).build()
    }

    open fun configureBuilder(builder: KsScene.Builder): KsScene.Builder {
        return builder
    }

    fun ecpmToString(originalECPM: Int?): String {
        return (originalECPM ?: 0).toString()
    }
}
