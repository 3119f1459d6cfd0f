/*
 * Instantiates a NativeAdWrapper subclass at runtime. Its class name is a decoded prefix followed
 * by modelId, and it must expose a public constructor taking NativeUnifiedADData.
 */
package app.nativead

import app.util.StringDecoder
import com.qq.e.ads.nativ.NativeUnifiedADData

// 通过反射按 modelId 创建对应的原生广告包装类，失败时返回 null
object NativeAdFactory {
    fun create(modelId: String?, nativeUnifiedADData: NativeUnifiedADData): NativeAdWrapper? {
        try {
            // A null modelId is appended as the text "null".
            val cls = Class.forName(StringDecoder.decode("", "") + modelId)
            val con = cls.getConstructor(NativeUnifiedADData::class.java)
            // A class that is not a NativeAdWrapper fails this cast, which is also caught and
            // yields null.
            return con.newInstance(nativeUnifiedADData) as NativeAdWrapper
        } catch (ignored: Exception) {
        }
        return null
    }
}
