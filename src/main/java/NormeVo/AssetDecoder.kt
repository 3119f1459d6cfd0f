package NormeVo

import android.content.Context
import com.mobile.assetsfog.decode.AssetDecryptor

/** Reads the app's data files from assets: plain ones as they are, the others through [AssetDecryptor]. */
object AssetDecoder {
    @JvmStatic
    fun decodeAsset(context: Context, originalName: String): ByteArray = context.decodeAsset(originalName)

    @JvmStatic
    fun read(context: Context, originalName: String): ByteArray = context.decodeAsset(originalName)
}

fun Context.decodeAssetText(originalName: String): String =
    String(AssetDecryptor.readAsset(this, originalName))

fun Context.decodeAsset(originalName: String): ByteArray =
    AssetDecryptor.readAsset(this, originalName)
