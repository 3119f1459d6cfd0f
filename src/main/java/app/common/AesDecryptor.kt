/*
 * Decrypts data with `javax.crypto` ciphers whose transformation and key algorithm names come from
 * `StringLookup`, in three input and output shapes that combine Base64 and UTF-8. Each call builds
 * its own `Cipher`, so the functions share no state. The two `ByteString` functions pass every
 * crypto exception on to the caller. The `String` function catches any `Exception` and returns an
 * empty string.
 */
package app.common

import app.util.StringLookup
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.toByteString
import okio.internal.commonToUtf8String

// The decrypted payload is itself Base64 text, so it is decoded once more.
@Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun ByteString.decryptBase64Text(key: ByteArray): String {
    val cipher = Cipher.getInstance(StringLookup.decode("", ""))
    // The key bytes are read as UTF-8 text and encoded back to bytes before they become the secret
    // key.
    val secretKey = SecretKeySpec(key.commonToUtf8String().toByteArray(), StringLookup.decode("", ""))
    cipher.init(Cipher.DECRYPT_MODE, secretKey)
    // The receiver carries Base64 text as UTF-8 bytes and is decoded to the ciphertext first. The
    // decrypted plaintext must itself be valid Base64, or the non-null assertion throws.
    return cipher.doFinal(this.utf8().decodeBase64()?.toByteArray())
        .toByteString()
        .utf8()
        .decodeBase64()!!
        .utf8()
}

// The key bytes also serve as the IV; any failure yields an empty string.
fun String.decryptBase64WithIv(key: String): String {
    return try {
        val cipher = Cipher.getInstance(StringLookup.decode("", ""))
        // Only the first 16 bytes of the key's encoding form the IV. A key shorter than 16 bytes
        // makes this constructor throw, and the catch turns that into an empty result.
        val iv = IvParameterSpec(key.toByteArray(), 0, 16)
        val secretKey = SecretKeySpec(key.toByteArray(), StringLookup.decode("", ""))
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
        cipher.doFinal(this.decodeBase64()?.toByteArray()).commonToUtf8String()
    } catch (_: Exception) {
        ""
    }
}

@Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
/**
 * Unlike `decryptBase64Text`, the receiver's UTF-8 bytes are decrypted directly with the raw key.
 * The plaintext comes back Base64-encoded instead of as text.
 */
fun ByteString.decryptUtf8ToBase64(key: ByteArray): String {
    val cipher = Cipher.getInstance(StringLookup.decode("", ""))
    val secretKey = SecretKeySpec(key, StringLookup.decode("", ""))
    cipher.init(Cipher.DECRYPT_MODE, secretKey)
    return cipher.doFinal(this.utf8().toByteArray()).toByteString().base64()
}
