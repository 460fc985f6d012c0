/*
 * Converts strings to and from Base64 text of AES ciphertext in ECB mode with PKCS5 padding,
 * building the key from the same UTF-8 string in both directions. decrypt reverses encrypt only
 * while both use that identical key. Each function catches any exception, prints the stack trace
 * and returns an empty string.
 */
package app.utils

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object CryptoUtil {

    // Method to Decrypt The Cipher Text
    fun decrypt(encryptedText: String): String {
        return try {
            val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val key = "YOUR_16_BYTE_KEY"
            val secretKey: SecretKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            // DEFAULT decoding accepts the line breaks that encrypt's DEFAULT output contains.
            val encryDataBytes: ByteArray = Base64.decode(encryptedText, Base64.DEFAULT)
            val decryDataBytes: ByteArray = cipher.doFinal(encryDataBytes)


            String(decryDataBytes, Charsets.UTF_8)
        } catch (ex: Exception) {
            // Malformed Base64 or a padding failure from foreign input also ends here and returns
            // "".
            ex.printStackTrace()
            ""
        }
    }

    // Method to Encrypt The String
    fun encrypt(text: String): String {
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val key = "YOUR_16_BYTE_KEY"
            val secretKey: SecretKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)

            val plainTextBytes: ByteArray = text.toByteArray(Charsets.UTF_8)
            val encrypt: ByteArray = cipher.doFinal(plainTextBytes)
            // DEFAULT inserts line breaks every 76 characters, so long output spans several lines.
            Base64.encodeToString(encrypt, Base64.DEFAULT)
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

}
