/*
 * Builds a Common.CommonParams protobuf message from app, build, channel, device, identity and
 * session values read from singleton helpers. buildCommonParams fills a new builder one field at a
 * time and returns the built message. Nothing is cached, so every call reads all the values again.
 */
package api.signedrequest

import android.os.Build
import androidx.core.app.proto.Common
import app.common.AppContext
import channel.ChannelHolder
import device.DeviceIdProvider
import device.SecurityManager
import session.SessionParams
import sources.ParamSources

/**
 * 公共参数提供者
 * 生成统一的公共参数 protobuf 对象
 */
object CommonParamsProvider {

    /**
     * AppContext.context must be set before calling, since it is dereferenced with !!. A
     * NameNotFoundException from getPackageInfo would pass straight to the caller.
     */
    fun buildCommonParams(): Common.CommonParams {
        val builder = Common.CommonParams.newBuilder()

        // 设置基础信息
        ParamSources.getInstance().device()
        // 未取到包名时回退为应用上下文的包名
        builder.setPkgname(SecurityManager.getPackageName() ?: AppContext.context!!.packageName)
        // This is always the context's own package name, unlike pkgname, which may come from
        // SecurityManager.
        builder.setFpkgname(AppContext.context!!.packageName)
        builder.setApkchn(ChannelHolder.channelName)
        builder.setOvcode(Build.VERSION.SDK_INT)
        builder.setAvcode(
            AppContext.context!!.packageManager
                .getPackageInfo(AppContext.context!!.packageName, 0).versionCode
        )
        // Model and brand are lowercased with the default locale, e.g. a MODEL of "Pixel 7" is
        // sent as "pixel 7".
        builder.setModel(Build.MODEL.lowercase(java.util.Locale.getDefault()))
        builder.setMaker(Build.BRAND.lowercase(java.util.Locale.getDefault()))

        ParamSources.getInstance().device()
        builder.setLdid(SecurityManager.getLegacyDeviceId())
        ParamSources.getInstance().device()
        // Integer division drops the last three digits, e.g. 12345 becomes 12.
        builder.setLitm(SecurityManager.getLegacyInstallTimestamp() / 1000)
        ParamSources.getInstance().identity()
        builder.setHid(DeviceIdProvider.getHashedDeviceId())
        ParamSources.getInstance().identity()
        builder.setSid(SessionParams.getHashedSimCode())

        ParamSources.getInstance().identity()
        builder.setAtm(SessionParams.getAtm())
        ParamSources.getInstance().identity()
        builder.setAtrb(SessionParams.getAtrb())
        // Android P+ 设置 OAID
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ParamSources.getInstance().device()
            if (SecurityManager.getOaid() != null) {
                ParamSources.getInstance().device()
                builder.setOaid(SecurityManager.getOaid() ?: "")
            }
        }
        ParamSources.getInstance().device()
        builder.setRomn(SecurityManager.getRomn())
        ParamSources.getInstance().device()
        builder.setRomver(SecurityManager.getRomver())
        ParamSources.getInstance().device()
        // Protobuf Java setters reject null strings, so a null MAC or IMEI is sent as an empty
        // string.
        builder.setMac(SecurityManager.getMac() ?: "")
        ParamSources.getInstance().device()
        builder.setAnid(SecurityManager.getAnid())
        ParamSources.getInstance().device()
        builder.setImei(SecurityManager.getImei() ?: "")

        ParamSources.getInstance().device()
        builder.setNtv(SecurityManager.getNtv())
        ParamSources.getInstance().device()
        builder.setCntv(SecurityManager.getCntv())
        ParamSources.getInstance().device()
        builder.setCc(SecurityManager.getCc())

        return builder.build()
    }
}
