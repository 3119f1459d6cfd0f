package NormeVo

import android.content.Context
import com.mobile.assetsfog.decode.AssetDecryptor

fun Context.decodeAssetText(originalName: String): String =
    String(AssetDecryptor.readAsset(this, originalName))

fun Context.decodeAsset(originalName: String): ByteArray =
    AssetDecryptor.readAsset(this, originalName)

/** The bundled data files, plain or encrypted, as its callers name it. */
object AssetDecoder {
    fun decodeAsset(context: Context, originalName: String): ByteArray = context.decodeAsset(originalName)

    fun read(context: Context, originalName: String): ByteArray = context.decodeAsset(originalName)
}
