// Stand-in for the door-access SDK's secure file session (the reader's authenticated file protocol,
// a device exchange that can't be had here): it keeps the opened file and answers no command.
package com.norvevik.mobileaccesscore

class SecureFileSession {
    var appId = 0
        private set

    fun open(appId: Int, readKey: ByteArray, fileNumber: Int, fileData: ByteArray) {
        this.appId = appId
    }

    /** The answer to a secure file command, or null when there is none. */
    fun process(apdu: ByteArray): ByteArray? = null
}
