package vn.com.cyretro.mssecurestorage.cipher

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.math.BigInteger
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal

/**
 * Wraps and unwraps StorageCipher's AES key with an RSA key pair that lives in the Android Key
 * Store, so the AES key is never stored in the clear. The pair is made on first use, under an
 * alias taken from the package name.
 */
class RSACipher(private val context: Context) {
    private val keyAlias = context.packageName + ".MSSecureStorage"

    fun wrap(key: Key): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.WRAP_MODE, getEntry().certificate.publicKey)
        return cipher.wrap(key)
    }

    fun unwrap(wrappedKey: ByteArray, algorithm: String): Key {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.UNWRAP_MODE, getEntry().privateKey)
        return cipher.unwrap(wrappedKey, algorithm, Cipher.SECRET_KEY)
    }

    private fun getEntry(): KeyStore.PrivateKeyEntry {
        val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
        keyStore.load(null)
        if (!keyStore.containsAlias(keyAlias)) {
            createKeyPair()
        }
        return keyStore.getEntry(keyAlias, null) as KeyStore.PrivateKeyEntry
    }

    private fun createKeyPair() {
        val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEYSTORE_PROVIDER)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            generator.initialize(
                KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setKeySize(KEY_SIZE)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .build()
            )
        } else {
            // Before API 23 the Key Store only takes the older spec, which needs a certificate
            // subject, serial number and validity period.
            val start = Calendar.getInstance()
            val end = Calendar.getInstance().apply { add(Calendar.YEAR, 25) }
            @Suppress("DEPRECATION")
            generator.initialize(
                KeyPairGeneratorSpec.Builder(context)
                    .setAlias(keyAlias)
                    .setKeySize(KEY_SIZE)
                    .setSubject(X500Principal("CN=$keyAlias"))
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(start.time)
                    .setEndDate(end.time)
                    .build()
            )
        }
        generator.generateKeyPair()
    }

    private companion object {
        const val KEYSTORE_PROVIDER = "AndroidKeyStore"
        const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"
        const val KEY_SIZE = 2048
    }
}
