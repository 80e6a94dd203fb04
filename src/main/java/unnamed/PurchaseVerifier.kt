/*
 * Checks a Play purchase against a key given in base64. The key is decoded into an X.509 RSA
 * public key, and the base64 signature is checked over the signed data with SHA1withRSA. Every
 * exception is logged and turned into false, so callers only ever see true or false.
 */
package unnamed

import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a purchase's signature against the app's Play licence key (base64 X.509 RSA public key).
 * A key or signature that can't be read fails the check.
 */
class PurchaseVerifier(val base64PublicKey: String) {
    fun verifyPurchase(signedData: String, signature: String): Boolean {
        return try {
            val key = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)))
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(key)
            // toByteArray encodes as UTF-8, so the bytes must match what was signed exactly. Any
            // changed character makes verify return false.
            verifier.update(signedData.toByteArray())
            verifier.verify(Base64.decode(signature, Base64.DEFAULT))
        } catch (e: Exception) {
            logMessage("Purchase signature not verified: ${e.message}")
            false
        }
    }
}
