package NormeVo

import android.content.Context
import com.mobile.assetsfog.decode.AssetDecryptor

fun Context.decodeAssetText(originalName: String): String =
    AssetDecryptor.decodeAssetText(this, originalName)

fun Context.decodeAsset(originalName: String): ByteArray =
    AssetDecryptor.resolveAsset(this, originalName)
