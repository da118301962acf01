/*
 * Defines enums for the session screens: filter keys that carry their string values, plus two
 * enums passed as ordinals. Reordering the constants of those two changes which view or page a
 * given ordinal opens.
 */
package com.solvilin.client.view.fragment

/**
 * The keys of the session list's selected filters; [value] is also the query parameter the
 * sessions request sends them under.
 */
enum class SessionFilterType(val value: String) {
    SessionTemplates("sessionTemplates"), Rooms("rooms"), SessionDayTime("sessionDayTime"), SessionInstructors("sessionInstructors")
}

/** Which filter a SessionsFilterBottomSheetDialogFragment shows, passed as the ordinal. */
enum class SessionFilterViews { Sessions, Rooms, ClassTime, Instructors }

/** Which page a PrivateSessionBottomSheetsDialogFragment shows, passed as the ordinal. */
enum class SessionModalMode { Policies, SelectPaymentMethod, SelectPackages }
