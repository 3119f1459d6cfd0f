package device

import okio.ByteString.Companion.encodeUtf8

/** The hashed device id: MD5 of the Android id. */
object DeviceIdProvider {
    @JvmStatic
    fun getHashedDeviceId(): String = SecurityManager.getAnid().encodeUtf8().md5().hex()
}
