/*
 * Holds string keys and integer codes that separate parts of the app share, so that the code
 * writing a value and the code reading it use the same name. Each member is a const val, so the
 * compiler copies its value into every place that reads it, and a changed value takes effect only
 * in code rebuilt after the change. A key finds its value only through an exact, case-sensitive
 * match of the string, not of the constant's name. Renaming a constant is therefore harmless,
 * while editing a string changes which entry every user of it reaches.
 */
package com.solvilin.client.helpers

/**
 * A stateless object with only compile-time constants, so no instance or initialisation order
 * matters when these are read.
 */
object IntentsConstants {
    const val GOAL_BUTTON_TYPE = "goalButtonType"
    const val SCREEN_TYPE = "screenType"
    /**
     * An integer among the string keys. For these codes the number itself is what a comparing side
     * matches against.
     */
    const val MY_PACKAGE_REQUEST_CODE = 2145
    const val SESSION_DETAIL_OBJECT = "sessionDetailObject"
    const val SESSION_CHECK_IN_DATA = "sessionCheckInData"
    const val SITE_ID = "siteID"
    const val PACKAGE_ID = "packageID"
    const val POLICY_ID = "policyID"
    const val PACKAGE_SUBSCRIPTION_ID = "packageSubscriptionID"
    const val MONGO_CHALLENGE_ID = "mongoChallengeId"
    const val IS_MORE_CLICKED = "isMoreClicked"
    /**
     * Written without spaces around the equals sign, unlike its neighbours; the value is still the
     * plain string joinDate.
     */
    const val JOIN_DATE ="joinDate"

    const val ACTIVE_PACKAGES_STRING="activePackagesString"
    const val MORE_BANNERS_LIST_STRING="moreBannersListString"
    const val MORE_CAROUSEL_BANNERS_LIST_STRING="moreCarouselBannersListString"
    const val CMS_ACTIVE_PACKAGE_NAME_LIST_STRING="cmsActivePackageNamesListString"
    const val SELECT_ADDRESS_STRING="selectAddressString"
    const val FRAGMENT_NAME = "fragmentName"
    const val FAVORITE_HASHMAP = "favoriteHashMap"
    /**
     * SITE_CHANGE, SITE_CHILD_CHANGE and FILTERS_CONSTANTS hold 2001, 1001 and 2002, and they work
     * only as numbers, not as string keys.
     */
    const val SITE_CHANGE = 2001
    const val SITE_CHILD_CHANGE = 1001
    const val FILTERS_CONSTANTS = 2002
    const val IS_FILTERS_APPLIED = "isFiltersApplied"
    const val SELECTED_FILTERS = "selectedFilters"
    const val POLICIES_LIST = "policiesList"
    const val INSTRUCTOR_ID = "instructorID"
    const val INSTRUCTOR_OBJECT = "instructorObject"
    const val INSTRUCTOR_NAME = "instructorName"
    const val BARCODE = "barcode"
    /**
     * The value starts with a capital letter. Because matching is case-sensitive, a hand-typed
     * "addHrDeviceScreenType" would not reach this entry.
     */
    const val ADD_HR_DEVICE_SCREEN_TYPE = "AddHrDeviceScreenType"
    const val INSTRUCTOR_PROFILE_IMAGE = "instructorProfileImage"

    const val BLOCK_ARTICLE_ID = "blockArticleId"
    /**
     * The value is the bare word title, not a banner-specific string. It shares its key with any
     * other code that puts a plain "title" entry into the same container.
     */
    const val BANNER_TITLE = "title"
    const val BANNER_LINK = "bannerLink"
    const val PUSH_TEXT = "pushText"
    const val PUSH_DATA = "pushData"
    const val PUSH_TYPE = "pushType"
    const val BUDDY_ID = "buddyID"
    const val BLOCK_USER_SELECTED_FILTER_HASH_MAP = "blockUserSelectedFilterHashMap"
    const val BLOCK_USER_PROFILE = "blockUserProfile"
    const val BLOCK_ARTICLE_INFO = "blockArticleInfo"
    const val BLOCK_FILTER_HASH_MAP = "blockFilterHashMap"
    /**
     * The value is fragmentType without the BLOCK prefix of its name, so literal lookups must use
     * the value as written.
     */
    const val BLOCK_FRAGMENT_TYPE = "fragmentType"
    const val EVOLT_RESULT_LIST = "evoltResultList"
    /**
     * MILESTONE_DATA and STATS_LIFETIME both have values that start with a capital letter, unlike
     * most keys here.
     */
    const val MILESTONE_DATA = "MileStoneData"
    const val STATS_LIFETIME = "StatsLifetime"
    const val GRAPH_TYPE = "graphType"
    const val PKG_SIGNATURE_ID="packageSignatureID"
    const val BUDDY_ACCEPTED="buddyAccepted"
    const val NEWS_ARTICLE_TAGS="newsArticleTags"
    const val NEWS_CONTENT_VIEW_TYPE="newsContentType"
    const val NEWS_FEED_OBJECT="newsFeedObj"
    const val NEWS_TITLE="newsTitle"
    const val TAG_ARRAY="tagsArray"
    const val ARTICLE_STATUS="articleStatus"
    const val NEWS_SUBCATEGORY_ARTICLE_COUNT="subCategoryArticlesCount"
    const val NEWS_SUBCATEGORY_ARTICLE_LIST="subCategoryArticlesList"
    const val ARTICLE_ID="articleId"
    const val VIDEO_ID="videoId"
    const val CHALLENGE_ID="challengeId"
    const val NEWS_CONTENT_TYPE_ARRAY="newsContentTypeArray"
    const val NEWS_SUBCATEGORY_OBJECT="subCategoryObj"
    const val NEWS_CATEGORY_TITLE="newsCategoryTitle"
    const val VIDEO_SOURCE="videoSource"
    const val PLAYER_URL="playerUrl"
    const val PACKAGE_VALID_CREDIT="packageValidCredit"
    const val GIFT_CARD_VALUE="giftCardValue"
    const val GIFT_CARD_TYPE_INFO="giftCardInfo"
    const val GIFT_CARD_SCREEN_TYPE="giftCardScreenType"
    const val PAYMENT_TYPE="paymentType"
    const val PENDING_AGREEMENT="pendingAgreement"
    const val AGREEMENT_SIGNATURE="agreementSignature"
    const val AGREEMENT_ID="agreementID"
    const val POLICY_SCREEN_TYPE="policyScreenType"
    const val ITEM_POSITION="itemPosition"
    const val INSTRUCTOR_INFO_DATA="instructorInfoData"
    const val SKIP_INSTRUCTOR_ACTIVITY="skipInstructorActivity"
    const val INTRO_OFFER="introOffer"
    const val SESSION_SPOT_STATE="SessionSpotState"
    const val SPOT_EVENT="spotEvent"
    /**
     * The value is isFavoriteStatus, which differs from the constant's name.
     */
    const val IS_FAVORITE_INSTRUCTOR="isFavoriteStatus"
    const val REQUEST_CODE="requestCode"
    const val CUSTOM_PROPERTY="customProperty"
    const val SESSION_INFO_OBJECT="sessionInfo"
    const val ANY_AVAILABLE_INSTRUCTOR="anyAvailableInstructor"
    const val INSTRUCTOR_SCREEN_TYPE="instructorScreenType"
    const val INSTRUCTOR_LIST="instructorList"
    const val SITE_NAME="siteName"
    const val IS_FEEDBACK_SUBMITTED="isFeedBackSubmitted"
    /**
     * CONTACT_LESS_CHECK_IN_STATUS and CONTACT_LESS_STATUS_COLOR map to checkInStatus and
     * checkInStatusColor. The contact-less part of the names does not appear in the stored
     * strings.
     */
    const val CONTACT_LESS_CHECK_IN_STATUS="checkInStatus"
    const val CONTACT_LESS_STATUS_COLOR="checkInStatusColor"
    const val CHECK_IN_TYPE="checkInType"
    const val SEEK_TIME="seekTime"
    const val BILLING_INFO="billingInfo"
    const val PACKAGE_NAME = "packageName"
    const val PKG_AUTO_RENEW_INFO = "pkgAutoRenewInfo"
    /**
     * An integer placed among the string keys. It holds 3001.
     */
    const val PKG_AGREEMENT_ACCEPTED = 3001
    const val PKG_SCREEN_MODE = "pkgScreenMode"
    /**
     * The value is VideoList, with a capital V and without the MORE part of the name.
     */
    const val MORE_VIDEO_LIST = "VideoList"
    const val PKG_AGREEMENT_TEXT = "pkgAgreementText"
    const val SPOT_ID = "spotID"
    const val SPOT_NAME = "spotName"
    const val SIGN_UP = "signUp"
    const val HOME = "home"
    const val COUNTRY_SHORT_NAME = "countryShortName"
    const val STATE_SHORT_NAME = "stateShortName"
    const val SIGN_UP_POST_FIELDS = "signUpPostFields"
    const val RELOAD_MYCHALLENGES = "reloadMyChallenges"
    const val MORE = "more"
    const val USER_ADDRESS = "userAddress"
    const val SLOT_DURATION = "slotDuration"
    const val FAILED_PAYMENT = "failedPayment"
    const val PACKAGE_SUBSCRIPTION_IDS = "packageSubscriptionIds"
    /**
     * Holds 1002, next to SITE_CHILD_CHANGE's 1001 in the same range.
     */
    const val FAVORITE_MARKED = 1002
    const val ADDRESS_TYPE = "addressType"
    const val SITE_LIST_COUNT = "siteListCount"
    const val CHALLENGES_FROM_DEEPLINK = "challengesFromDeeplink"
    /**
     * The only key here written in snake case. A camelCase literal such as reloadScreen would miss
     * it.
     */
    const val RELOAD_SCREEN = "reload_screen"
    const val CHALLENGE_INFO = "challengeInfo"
    const val MY_CHALLENGE_INFO = "myChallengeInfo"
    const val SELECT_VISIT_HISTORY = "selectVisitHistory"
    const val SELECT_FILTERS = "selectFilters"
    const val SITE_LIST = "siteList"
    const val SELECT_GIFT_CARDS = "selectGiftCards"
    const val OUTSTANDING_PAYMENT = "outstandingPayment"
    const val GRACE_PERIOD = "gracePeriod"
    const val ACCURO_FIT_SESSION_HISTORY = "accuroFitSessionHistory"
    const val PACKAGE_DETAIL_INFO = "packageDetailInfo"
    const val SELECTED_PACKAGE = "selectedPackage"
    const val BUY_PACKAGE_SCREEN_TYPE = "buyPackageScreenType"
    const val INSTRUCTOR_FROM_DEEPLINK="instructorFromDeeplink"
    const val PRIVATE_SESSION_TYPE_INFO="privateSessionTypeInfo"
    const val GIFT_PARAMS="giftParams"
    const val EDIT_PROFILE = "editProfile"
    /**
     * Holds 3001, the same number as PKG_AGREEMENT_ACCEPTED. A comparison against one of them is
     * also true for the other.
     */
    const val EDIT_CARD = 3001
    const val BILLING_ALLOCATION_INFO = "billingAllocationInfo"
    const val SELECTED_SITE_COUNTRY = "selectedSiteCountry"
    const val SELECTED_DATE = "selectedDate"
    const val SESSION_TYPE_ID = "sessionTypeID"
    const val SESSION_ID = "sessionID"
    const val SESSION_NAME = "sessionName"
    const val SESSION_INVITES = "sessionInvites"
    const val SESSION_TIME = "sessionTime"
    const val SESSION_DATE = "sessionDate"
    const val SESSION_LOCATION_TYPE = "sessionLocationType"
    const val CONTINUOUS_SESSION_SCHEDULE_DETAIL = "scheduleDetailContinueSession"
    const val CHECKOUT_ID = "checkoutID"
    /**
     * The value starts with a capital C, unlike the other checkout key, checkoutID.
     */
    const val CHECKOUT_PRICE = "CheckoutPrice"
    const val IS_ACTIVATE_CHALLENGE = "isActivateChallenge"
    const val CMS_CATEGORY_ID = "cmsCategoryId"
    const val CMS_SUBCATEGORY_ID = "cmsSubCategoryId"
    const val CMS_INSTRUCTOR_ID = "cmsInstructorID"
    const val CMS_ARTICLE_NAME = "cmsArticleName"
    const val CMS_ARTICLE_ID = "cmsArticleId"
    /**
     * Holds 1100, which is distinct from the other integer members of this object.
     */
    const val CMS_LIST_REQUEST_CODE = 1100
    /**
     * The value is isFromDeeplink, with no CMS prefix. Any other code that uses that plain string
     * reaches the same entry.
     */
    const val CMS_FROM_DEEPLINK = "isFromDeeplink"
    const val CMS_FROM_SCREEN = "fromScreen"

    /**
     * CITY and DAY use plain lowercase words as their values, so they share a key with any other
     * code that uses the same bare word in the same container.
     */
    const val CITY="city"
    const val DAY="day"
 }
