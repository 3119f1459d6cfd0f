/*
 * Maps numeric ad platform ids to PlatformConfig objects that hold each id and its platform name,
 * and looks them up by a nullable id. The map is built lazily on first access, so
 * StrategyManager.getInstance() must be usable by then, and the names it returns are read once and
 * kept.
 */
package ads.platforms

import ad.config.StrategyManager
import app.config2.PlatformConfig
import app.util.StringLookup.StringDecoder

object AdPlatformRegistry {
    // 加密的字符串常量
    @JvmField
    val textConst1: String = StringDecoder.decode(
        "", "")
    @JvmField
    val textConst2: String = StringDecoder.decode(
        "", "")
    @JvmField
    val textConst3: String = StringDecoder.decode(
        "", "")
    @JvmField
    val textConst4: String = StringDecoder.decode(
        "", "")
    @JvmField
    val textConst5: String = StringDecoder.decode(
        "", "")
    @JvmField
    val textConst6: String = StringDecoder.decode(
        "", "")
    @JvmField
    val textConst7: String = StringDecoder.decode(
        "", "")

    // 平台映射表
    val platforms: Map<Int?, PlatformConfig> by lazy{
        // Keys are Int? so getPlatform can pass a nullable id straight through; id 1000 is the
        // only entry whose name is not taken from StrategyManager.
        mapOf(
            1 to PlatformConfig(1,StrategyManager.getInstance().getPlatformName(1)),
            2 to PlatformConfig(2, StrategyManager.getInstance().getPlatformName(2)),
            3 to PlatformConfig(3, StrategyManager.getInstance().getPlatformName(3)),
            5 to PlatformConfig(5, StrategyManager.getInstance().getPlatformName(5)),
            9 to PlatformConfig(9, StrategyManager.getInstance().getPlatformName(9)),

            1002 to PlatformConfig(1002, StrategyManager.getInstance().getPlatformName(1002)),
            1001 to PlatformConfig(1001, StrategyManager.getInstance().getPlatformName(1001)),
            1003 to PlatformConfig(1003, StrategyManager.getInstance().getPlatformName(1003)),
            1000 to PlatformConfig(1000, ""),
        )
    }

    /**
     * Returns null for a null id or for any id absent from the map, such as 4.
     */
    fun getPlatform(platformId: Int?): PlatformConfig? {
        return platforms[platformId]
    }
}
