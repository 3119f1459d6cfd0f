/*
 * Reads a whole asset and decrypts it with a key built from the package version code and the file
 * name, so the key changes with each app version.
 */
package app.common

import android.content.pm.PackageManager
import android.content.res.AssetManager
import okio.ByteString.Companion.encodeUtf8
import okio.buffer
import okio.source
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

// The key is the MD5 hex of "<versionCode>_<fileName>"
@Throws(
    PackageManager.NameNotFoundException::class,
    IOException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun AssetManager.readAsset(fileName: String): String = "${
    AppContext.requireContext().packageManager
        .getPackageInfo(AppContext.requireContext().packageName, 0).versionCode
}_$fileName".encodeUtf8().md5().hex().toByteArray().let { aesKey ->
    open(fileName).source().buffer().use {
        // decryptBase64Text receives the 32 ASCII hex characters as key bytes, and use closes the
        // source even if decryption throws.
        it.readByteString().decryptBase64Text(aesKey)
    }
}
