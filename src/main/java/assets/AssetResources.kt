package assets

import android.content.Context
import com.mobile.assetsfog.decode.AssetDecryptor

/** The bundled data files under the name DatabaseSeeder reads them by. */
object AssetResources {
    fun getDataBytesFromAsset(context: Context, name: String): ByteArray = AssetDecryptor.readAsset(context, name)
}
