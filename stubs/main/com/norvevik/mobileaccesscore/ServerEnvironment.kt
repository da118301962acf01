// Stand-in for the door-access SDK's server environments (not served here): each environment's name
// as stored with an opal, and the character its readers advertise.
package com.norvevik.mobileaccesscore

enum class ServerEnvironment(private val env: String, private val advChar: Char) {
    PROD("prod", 'P'),
    PRODEU1("prod-eu1", 'E'),
    DEV("dev", 'D');

    fun env(): String = env

    fun advChar(): Char = advChar
}
