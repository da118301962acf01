/*
 * Holds string keys that code uses to store and look up entries, one const per entry. As with any
 * const val, each value is copied into its readers when they are compiled. An entry is found only
 * by its exact string. Renaming a constant changes nothing at runtime, but changing a string stops
 * readers from reaching anything stored earlier under the old string. Several values differ from
 * their constant names, so code that uses a literal instead of the constant must match the value.
 */
package com.solvilin.client.helpers

object PrefConstants {

  const val IS_SIGN_UP = "isSignUp"
  const val EMAIL = "email"
  const val USER_LOGGED_IN = "userLoggedIn"
   /**
    * Same string as IntentsConstants.SITE_NAME. These are separate constants, so editing one
    * leaves the other unchanged.
    */
   const val SITE_NAME = "siteName"
  const val SITE_REGION = "siteRegion"
  const val SITE_DATA = "siteData"
  const val TIME_ZONE = "timezone"
  /**
   * The value differs from the constant's name: it is etfMemberId.
   */
  const val ACCURO_FIT_MEMBER_ID = "etfMemberId"
  const val SITE_COUNT = "siteCount"
  const val SETTINGS_RESPONSE = "settingsResponse"
  const val COUNTRY_LIST = "countryList"
  const val CURRENCY_CODE = "currencyCode"
  const val CURRENCY_SYMBOL = "currencySymbol"
  const val ACCESS_TOKEN = "accessToken"
  const val ACCESS_ID = "accessID"
  const val TAGS = "tags"
  const val CLIENT_ID = "clientID"
  const val MEMBER_ID = "memberID"
  /**
   * Same string as IntentsConstants.BARCODE, although the constant here is spelled BAR_CODE.
   */
  const val BAR_CODE = "barcode"
  const val IS_STATS_API_CALLED = "isStatsApiCalled"
    const val  POD_CODE="podCode"
    const val PARENT_BUY_PACKAGE="parentBuyPackage"
    const val  BOOK_A_BUDDY="bookABuddy"



  const val DIGITAL_LOCATION = "digitalLocation"
  const val RECENT_SITE_ID = "recentSiteID"
  const val FIRST_NAME = "firstName"
  const val LAST_NAME = "lastName"
  const val FULL_NAME = "fullName"
  const val PROFILE_IMAGE = "profileImage"
  const val PHONE = "phone"
  const val HELP_ENABLED = "helpEnabled"
  const val RELOAD_HOME = "reloadHome"
  const val RELOAD_EXPLORE = "reloadExplore"
  const val RELOAD_CLASSES = "reloadClasses"
  const val RELOAD_GAME_DAY = "reloadGameDay"
  const val RELOAD_WORKSHOP = "reloadWorkshop"
  const val RELOAD_MY_BOOKING = "reloadMyBooking"
  const val RELOAD_TRAINING_DAY = "reloadTrainingDay"
  const val RELOAD_DIGITAL = "reloadDigital"
  const val RELOAD_RECOVERY_DAY = "reloadRecoveryDay"
  const val RELOAD_PRIVATE = "reloadPrivate"
  const val RELOAD_TECHNIQUE = "reloadTechnique"
  /**
   * The value is doorClient, which shares no word with the constant's name.
   */
  const val DOOR_USER_OPAL = "doorClient"


  const val CHALLENGES_KEY = "challengesKey"
  const val CHALLENGES_APP_ID = "challengesAppId"

  const val IS_CHALLENGE_CLIENT_INSERTED = "isChallengeClientInserted"
  const val DEEP_LINK_TYPE = "deepLinkType"
  const val REFERRER_ID = "referrerId"
  const val REFERRER_SITE_ID = "referrerSiteId"
  const val REFERRER_SITE_NAME = "referrerSiteName"
  const val REFERRER_SITE_COUNTRY_NAME = "referrerSiteCountryName"
  const val HOME_DEEP_LINK_TYPE = "homeDeepLinkType"
  const val EXTERNAL_DEEP_LINK = "externalDeepLink"

  /**
   * The value is challengePieChart and does not include the RELOAD part of the name.
   */
  const val CHALLENGE_PIECHART_RELOAD = "challengePieChart"
  const val MOSO_ID = "mosoID"
  const val SITE_DETAILS_RESPONSE = "siteDetailsResponse"
  const val PASSWORD_RESET = "passwordReset"
  const val PENDING_POLICIES = "pendingPolicies"
  const val PENDING_PROPERTIES = "pendingProperties"
  const val SIGN_UP_ALLOWED = "signupAllowed"
  const val CHECKIN_STATUS_MSG = "checkInStatusMsg"
  const val PT_AUTH_CHECK_IN = "ptAuthCheckIn"
  const val PT_AUTH_HASH_MAP = "ptAuthHashMap"
  const val BUDDY_HASH_MAP = "buddyHashMap"
  const val COUNTRY_NAME = "countryName"
  /**
   * The value is credentialSaveDialog, without the FLAG suffix of the name.
   */
  const val CREDENTIAL_SAVED_DIALOG_FLAG = "credentialSaveDialog"
  const val IS_RELOAD_SESSION_FILTER = "isReloadSessionFilter"
  /**
   * The value is the generic clickedPosition, so any other code that uses that plain string
   * reaches the same entry.
   */
  const val MY_CHALLENGE_HOME_CLICKED_POSITION = "clickedPosition"
  const val NOTIFICATION_TYPE = "notificationType"
  const val RELOAD_PURCHASE = "reloadPurchase"
  const val SESSION_STATUS_NAME = "sessionStatusName"
  const val SESSION_STATUS_MSG = "sessionStatusMsg"
  /**
   * The value is etfClientId, which differs from the constant's name.
   */
  const val ACCURO_FIT_CLIENT_ID="etfClientId"
  const val IN_APP_MESSAGE_CLICK="inAppMessageClick"
  const val DISABLE_SITE_PACKAGE_NAME="disableSitePackageName"
  const val CH_SOURCE_TYPE = "chSourceType"
  const val CMS_FROM = "cmsFrom"
  const val ACTIVE_PACKAGE_BANNER_NAMES = "activePackageBannerNames"
  const val ACTIVE_PACKAGE_BANNER_CATEGORIES = "activePackageBannerCategories"
  const val ACTIVE_CHALLENGES_NAMES = "activeChallengeNames"
  const val CMS_ACTIVE_PACKAGE_NAMES = "activePackageNames"
  const val COMPLETED_CHALLENGE_NAMES = "completedChallengeNames"
  /**
   * Same string as TAGS, so reads and writes through either constant reach one entry.
   */
  const val LIVE_TAGS="tags"
  /**
   * Note the lowercase h in the value is24hourFormat. Matching is case-sensitive.
   */
  const val IS_24_HOUR_FORMAT="is24hourFormat"
  const val PUSH_NOTIFICATION_DEEP_LINK="pushNotificationDeepLink"
  const val DECIMAL_FORMAT="decimalFormat"
  const val  PACKAGE_AGREEMENT_TEXT="packageAgreementText"
  const val PUSH_ID="pushId"
  /**
   * Same string as IntentsConstants.PUSH_TEXT, held in a separate constant.
   */
  const val PUSH_TEXT = "pushText"
  const val ETF_DEVICE_BLE_NAME = "etfDeviceBleName"
}
