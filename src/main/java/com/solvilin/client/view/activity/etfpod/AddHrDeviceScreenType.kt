package com.solvilin.client.view.activity.etfpod

/**
 * Where the heart-rate device screens were opened from; travels as its ordinal in the
 * "AddHrDeviceScreenType" extra. From sign-up the member may skip to the home screen.
 */
enum class AddHrDeviceScreenType { FromSignUp, FromProfile }
