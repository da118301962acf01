/*
 * The two picker modes, with the string values passed on through the "screenType" extras.
 */
package com.solvilin.client.view.activity

/**
 * Why the site picker is open, sent as the "screenType" extra: choosing a studio to sign up at, or
 * changing the member's current site (the picked site goes back to the caller).
 */
enum class SiteScreenType(val value: String) {
    SignUp("signUp"),
    SiteChange("siteChange")
}
