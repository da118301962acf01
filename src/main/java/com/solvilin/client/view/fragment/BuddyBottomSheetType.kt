package com.solvilin.client.view.fragment

/**
 * What the buddy sheet is for, by ordinal: booking a linked buddy into a session, or unlinking a
 * buddy account.
 */
enum class BuddyBottomSheetType { BookBuddy, UnLinkBuddy }
