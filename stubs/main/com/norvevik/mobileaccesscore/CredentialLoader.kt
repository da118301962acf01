// Stand-in for the door-access SDK's credential store (its keys live in the device's key store and
// come from the SDK's server, neither of which can be had here): reads the credential provisioned
// for an opal from that opal's SDK preferences.
package com.norvevik.mobileaccesscore

import android.content.Context
import com.norvevik.mobileaccesscore.helium.MobileNfcCredential
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class CredentialLoader(private val context: Context) {

    @Throws(
        InvalidKeyException::class, InvalidAlgorithmParameterException::class, KeyStoreException::class,
        NoSuchAlgorithmException::class, NoSuchProviderException::class, CertificateException::class,
        UnrecoverableKeyException::class, IllegalBlockSizeException::class, BadPaddingException::class,
        NoSuchPaddingException::class, IOException::class
    )
    fun loadCredential(opalId: String): MobileNfcCredential {
        val prefs = context.getSharedPreferences(OpenpathForegroundService.PREFERENCES_NAME + "-" + opalId, Context.MODE_PRIVATE)
        return MobileNfcCredential(
            prefs.getString("nfcAppId", null) ?: throw IOException("no credential for opal $opalId"),
            prefs.getString("nfcAppReadKey", "") ?: "",
            prefs.getInt("nfcFileNumber", 0),
            prefs.getString("nfcFileData", "") ?: ""
        )
    }
}
