// Stand-ins for the door-access SDK's state types (not served here), as the app's door view model
// holds them.
package com.norvevik.mobileaccesscore

class OpenpathItemState

class OpenpathLocationStatus

class OpenpathUserSettings
