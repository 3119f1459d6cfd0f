package com.mobile.assetsfog.decode

import util.StringResolver
import neo.android.ctscroge.tjb.R
import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.SecretKeySpec
import okio.ByteString.Companion.toByteString
import okio.buffer
import okio.source

/**
 * Handles decryption of files from encrypted assets with plaintext fallback.
 */
object AssetDecryptor {

    const val BUFFER_SIZE = 1024

    /**
     * Opens a file from AssetManager, automatically handling both encrypted and unencrypted files.
     *
     * Logic:
     * 1. Attempts to open the asset with the original name (plaintext)
     * 2. If that fails with an IOException, derives the encrypted asset name and decrypts its contents
     * 3. Returns the file contents as ByteArray
     *
     * @param context Application context
     * @param originalName Original asset filename
     * @return Decrypted file contents as ByteArray
     */
    fun readAsset(context: Context, originalName: String): ByteArray {
        // Attempt 1: Try to open as plaintext first
        try {
            context.assets.open(originalName).use { inputStream ->
                return inputStream.source().buffer().use { source ->
                    source.readByteArray()
                }
            }
        } catch (e: IOException) {
            // Not available as plaintext, continue to try encrypted version
        }

        // Attempt 2: Try to decrypt if plaintext version doesn't exist
        // 1. Hash the salted file name to derive the key
        val keyHint = hashFileName(context, originalName)
        val hintBytes = keyHint.toByteArray()

        // 2. Encrypt the original name and hash it to get the encrypted asset's filename
        val originalNameBytes = originalName.toByteArray(StandardCharsets.UTF_8)
        val encryptedName = encrypt(originalNameBytes, hintBytes)
            .toByteString()
            .md5()
            .hex()

        // 3. Initialize decryption cipher
        val decryptCipher = Cipher.getInstance(StringResolver.resolve("", ""))
        val secretKey = SecretKeySpec(hintBytes, StringResolver.resolve("", ""))
        decryptCipher.init(Cipher.DECRYPT_MODE, secretKey)

        // 4. Read and decrypt file contents
        val outputStream = ByteArrayOutputStream()

        context.assets.open(encryptedName).use { encryptedAssetStream ->
            val cipherInputStream = CipherInputStream(encryptedAssetStream, decryptCipher)

            cipherInputStream.use { decryptedStream ->
                val buffer = ByteArray(BUFFER_SIZE)
                var read: Int

                while (decryptedStream.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
            }
        }

        return outputStream.toByteArray()
    }

    /**
     * Resolves the effective asset filename (plaintext or encrypted) without reading contents.
     */
    @Throws(IOException::class)
    fun resolveAssetName(context: Context, originalName: String): String {
        // Prefer plaintext when available
        try {
            context.assets.open(originalName).close()
            return originalName
        } catch (e: IOException) {
            // Fall through to encrypted name resolution
        }

        val keyHint = hashFileName(context, originalName)
        val hintBytes = keyHint.toByteArray()
        val originalNameBytes = originalName.toByteArray(StandardCharsets.UTF_8)
        return encrypt(originalNameBytes, hintBytes)
            .toByteString()
            .md5()
            .hex()
    }

    /**
     * Encrypts data with the given key; used to derive the encrypted asset name
     */
    fun encrypt(source: ByteArray, aesKey: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(StringResolver.resolve("", ""))
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey, StringResolver.resolve("", "")))
        return cipher.doFinal(source)
    }

    /**
     * Hashes a file name with an application-specific salt for use as a key
     */
    fun hashFileName(context: Context, fileName: String): String {
        val saltedFileName = fileName + "_" + context.getString(R.string.A0sA972ssss)
        val messageDigest = MessageDigest.getInstance(StringResolver.resolve("", ""))
        val saltedFileNameBytes = saltedFileName.toByteArray()
        val bytes = messageDigest.digest(saltedFileNameBytes)

        return bytes.joinToString("") {
            String.format(StringResolver.resolve("", ""), it)
        }.lowercase()
    }
}
