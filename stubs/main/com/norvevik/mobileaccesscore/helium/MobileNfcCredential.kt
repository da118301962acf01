// Stand-in for the door-access SDK's NFC credential (not served here): the secure file a reader asks
// for, as the SDK provisioned it.
package com.norvevik.mobileaccesscore.helium

class MobileNfcCredential(
    @JvmField val appId: String,
    @JvmField val appReadKey: String,
    @JvmField val fileNumber: Int,
    @JvmField val fileData: String
)
