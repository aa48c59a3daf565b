/*
 * Encrypts and decrypts values with AES in CBC mode under one 128-bit key. The key is created
 * once, wrapped by RSACipher and kept Base64-encoded in a private preferences file. Each
 * ciphertext starts with its own random 16-byte IV. The string methods wrap the byte methods in
 * UTF-8 and Base64. The single Cipher is re-initialised on each call, so calls share that state.
 */
package vn.com.cyretro.mssecurestorage.cipher

import android.content.Context
import android.util.Base64
import android.util.Log
import java.security.Key
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class StorageCipher(private val context: Context) {
    private val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    private val secureRandom: SecureRandom = SecureRandom()
    /**
     * This must stay below secureRandom because loadKey uses it, and property initializers run
     * from top to bottom.
     */
    private val secretKey: Key = loadKey()

    // Tạo ra key cho AES
    private fun loadKey(): Key {
        val rsaCipher = RSACipher(context)

        val sp = context.getSharedPreferences("4R9kHn13TloQ7OJwWP9", Context.MODE_PRIVATE)
        val editor = sp.edit()

        val base64Key = "MIIGPzCCBSegAwIBAgIJAMQAjIMNA"
        val key = sp.getString(base64Key, null)
        // If unwrapping throws, the error is only logged and a fresh key overwrites the stored
        // one, so values written under the old key will fail to decrypt.
        if (key != null) {
            try {
                val decodeKey = Base64.decode(key, Base64.DEFAULT)
                return rsaCipher.unwrap(decodeKey, "AES")
            } catch (e: Exception) {
                Log.e("StorageCipher", "unwrap key", e)
            }
        }

        val randomKey = ByteArray(16)
        secureRandom.nextBytes(randomKey)
        val secretKey = SecretKeySpec(randomKey, "AES")

        val wrappedKey = rsaCipher.wrap(secretKey)
        val encodeKey = Base64.encodeToString(wrappedKey, Base64.DEFAULT)
        editor.putString(base64Key, encodeKey)
        // apply writes in the background, so the new key is returned before it is on disk.
        editor.apply()

        return secretKey
    }

    fun decrypt(input: ByteArray): ByteArray {
        val iv = ByteArray(16)
        // Input is laid out as IV then ciphertext. Input shorter than 16 bytes makes arraycopy
        // throw.
        System.arraycopy(input, 0, iv, 0, iv.size)

        val ivSpec = IvParameterSpec(iv)

        val encrypted = ByteArray(input.size - iv.size)
        System.arraycopy(input, iv.size, encrypted, 0, encrypted.size)

        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)

        return cipher.doFinal(encrypted)
    }

    fun decryptString(value: String?): String? {
        if (value == null) {
            return null
        }
        val encryptedValue = Base64.decode(value, Base64.DEFAULT)
        val plaintext = decrypt(encryptedValue)
        return String(plaintext, Charsets.UTF_8)
    }

    fun encrypt(input: ByteArray?): ByteArray {
        val iv = ByteArray(16)
        secureRandom.nextBytes(iv)

        val ivSpec = IvParameterSpec(iv)

        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)
        val encrypted = cipher.doFinal(input)

        // For example, a 5-byte plaintext pads to one 16-byte block, so the result is 16 + 16 = 32
        // bytes.
        val result = ByteArray(iv.size + encrypted.size)
        System.arraycopy(iv, 0, result, 0, iv.size)
        System.arraycopy(encrypted, 0, result, iv.size, encrypted.size)
        return result
    }

    fun encryptString(value: String?): String? {
        if (value == null) {
            return null
        }
        val plaintext = value.toByteArray(Charsets.UTF_8)
        return Base64.encodeToString(encrypt(plaintext), Base64.DEFAULT)
    }
}
