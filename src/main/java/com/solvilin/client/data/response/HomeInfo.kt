/*
 * Groups a barcode, a join date, several counters, many nullable lists of related records and an
 * integrations object into one serializable record that Java serialization can write out whole.
 */
package com.solvilin.client.data.response

import java.io.Serializable
import java.util.ArrayList

/**
 * The nullable lists and integrations have no defaults, so every constructor call must pass them,
 * even as null; the strings default to empty and the counters to zero.
 */
data class HomeInfo(
	var barcode: String = "",
	var joinDate: String = "",
	var failedPayments: ArrayList<FailedPayment>?,
	var outstandingPayments: ArrayList<OutstandingPayment>?,
	var sessionInvite: ArrayList<SessionInvite>?,
	var pendingAgreement: ArrayList<PendingAgreement>?,
	var sessions: String? = "",
	var nextBooking: ArrayList<NextBooking>?,
	var sessionFeedBackPending: Boolean = false,
	var statsLifetime: Int = 0,
	var statsLast30: Int = 0,
	var statsWeekly: Int = 0,
	var activePackages: ArrayList<ActivePackages>?,
	var cmsActivePackages: ArrayList<ActivePackages>?,
	var pendingPolicies: ArrayList<SessionDetailPolicy>?,
	var packages: String? = "",
	var introOffer: ArrayList<IntroOffer>?,
	var mosoStatus: String? = "",
	var statsMoso: Int? = 0,
	var integrations: Integrations?,
	var disabledSitePackages: ArrayList<ActivePackages>?,
	var pendingApprovals: ArrayList<PendingApprovals>?
) : Serializable
