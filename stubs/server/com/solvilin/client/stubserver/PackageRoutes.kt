// The package paths of the stand-in studio server: the packages on sale (data["sitePackages"]), the
// member's packages (subscriptions kept under member["packages"]), auto-renew, cancellation,
// shared sites, the billing schedule, agreements with their signatures (data["agreements"]) and
// the credits that can pay for a session.
//
// A subscription holds only its own state, dates as yyyy-MM-dd ("" = none):
//   packageSubscriptionID, packageID, siteID, packageStatus ("Active", "Suspended", "On hold"),
//   packageStatusMsg, startDate, endDate ("" = unending), nextBillingDate, suspensionEnd,
//   cancellationDate, autoRenew, agreementID, firstUseDate, creditStart, creditEnd and
//   credits [{sessionTypeID, sessionTypeName, creditRemaining, totalCredits}] (1000 = unlimited).
// The rest (name, type, price, texts) comes from the package on sale each time it is answered; its
// sessionTypes [{sessionTypeID, sessionTypeName, totalCredits}] are the credits it gives, its
// expirationPeriod ("3 months", "7 days") how long a session package lasts, its earliestCancel
// ("3 months") a membership's minimum term.
package com.solvilin.client.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.solvilin.client.stubserver.StudioServer.Companion.LOGIC_ERROR
import com.solvilin.client.stubserver.StudioServer.Companion.NO_DATA
import com.solvilin.client.stubserver.StudioServer.Refusal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale

private const val MEMBERSHIP = "Membership"
private const val UNENDING = "Unending"
private val SHOWN = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)

internal fun StudioServer.packageRoutes() {
    route("GET", "packages") { req ->
        val member = req.member
        val siteID = site(req).str("siteID")
        val sessionTypeID = req.param("sessionTypeID")
        JsonArray().apply {
            catalog().filter { it.str("siteID") == siteID }
                .filter { sessionTypeID.isEmpty() || it.arr("sessionTypes").any { c -> c.asJsonObject.str("sessionTypeID") == sessionTypeID } }
                .forEach { pkg ->
                    add(JsonObject().apply {
                        for (name in listOf("packageID", "category", "billingCycle", "earliestCancel", "expirationPeriod"))
                            addProperty(name, pkg.str(name))
                        addProperty("name", pkg.str("packageName"))
                        addProperty("type", pkg.str("packageType"))
                        addProperty("description", pkg.str("packageDescription"))
                        addProperty("amount", pkg.get("amount").asDouble)
                        addProperty("introOffer", pkg.bool("introOffer"))
                        addProperty("sortOrder", pkg.get("sortOrder")?.asInt ?: 0)
                        addProperty("cmsAccess", pkg.bool("cmsAccess"))
                        // An intro offer can be bought once.
                        addProperty("validPurchase", !pkg.bool("introOffer") ||
                            memberPackages(member).none { it.str("packageID") == pkg.str("packageID") })
                    })
                }
            if (size() == 0) throw Refusal(200, NO_DATA, "No packages are on sale here")
        }
    }

    route("GET", "packages/details") { req ->
        req.member
        val pkg = onSale(req.param("packageID"))
        if (pkg.str("siteID") != site(req).str("siteID")) throw Refusal(200, NO_DATA, "Package not found")
        packageView(pkg, null)
    }

    route("GET", "packages/my") { req ->
        val member = req.member
        val siteID = site(req).str("siteID")
        val type = req.param("packageType")
        JsonArray().apply {
            memberPackages(member).filter { it.str("siteID") == siteID }
                .map { packageView(onSale(it.str("packageID")), it) }
                .filter { type.isEmpty() || it.str("packageType") == type }
                .forEach { add(it) }
            if (size() == 0) throw Refusal(200, NO_DATA, "You have no packages yet")
        }
    }

    route("GET", "packages/subscription") { req ->
        val sub = subscription(req)
        packageView(onSale(sub.str("packageID")), sub)
    }

    route("POST", "packages/autorenew") { req ->
        val sub = subscription(req)
        val pkg = onSale(sub.str("packageID"))
        if (!pkg.bool("autoRenewControl")) throw Refusal(200, LOGIC_ERROR, "Auto renew can't be changed for this package")
        if (sub.str("cancellationDate").isNotEmpty())
            throw Refusal(200, LOGIC_ERROR, "This membership is cancelled and will not renew")
        val on = req.param("autoRenew").toBoolean()
        sub.addProperty("autoRenew", on)
        message(if (on) "Auto renew is on for ${pkg.str("packageName")}" else "Auto renew is off for ${pkg.str("packageName")}")
    }

    route("POST", "packages/cancel") { req ->
        val sub = subscription(req)
        val pkg = onSale(sub.str("packageID"))
        if (!cancellable(pkg, sub)) throw Refusal(200, LOGIC_ERROR, "This membership can't be cancelled")
        // It ends at the close of the billing period that holds the earliest cancel date (or today).
        val earliest = maxOf(LocalDate.now(), day(sub.str("startDate")).plusMonths(minimumMonths(pkg)))
        var end = day(sub.str("nextBillingDate").ifEmpty { LocalDate.now().toString() })
        while (end.isBefore(earliest)) end = end.plusMonths(1)
        val ends = end.minusDays(1)
        sub.addProperty("cancellationDate", ends.toString())
        sub.addProperty("endDate", ends.toString())
        sub.addProperty("autoRenew", false)
        JsonObject().apply {
            addProperty("packageName", pkg.str("packageName"))
            addProperty("cancellationDate", ends.format(SHOWN))
        }
    }

    route("GET", "packages/sites") { req ->
        req.member
        val siteIDs = onSale(req.param("packageID")).arr("siteIDs").map { it.asString }
        JsonArray().apply {
            data.arr("sites").map { it.asJsonObject }.filter { it.str("siteID") in siteIDs }.forEach { site ->
                add(JsonObject().apply {
                    addProperty("siteID", site.str("siteID"))
                    addProperty("siteName", site.str("siteName"))
                    addProperty("siteCity", site.str("siteAddress").substringAfterLast(", "))
                })
            }
            if (size() == 0) throw Refusal(200, NO_DATA, "This package is used at its own site only")
        }
    }

    route("GET", "packages/membership") { req ->
        val sub = subscription(req)
        val view = packageView(onSale(sub.str("packageID")), sub)
        JsonObject().apply {
            for (name in listOf("nextBillingDetails", "activeCreditAllocationDetails", "upcomingCreditAllocationDetails")) add(name, view.get(name))
        }
    }

    route("GET", "packages/agreement") { req ->
        val sub = subscription(req)
        JsonObject().apply { addProperty("agreementContent", onSale(sub.str("packageID")).str("packageAgreementText")) }
    }

    route("GET", "packages/agreement/client") { req ->
        val clientID = req.member.str("clientID")
        val agreement = data.arr("agreements").map { it.asJsonObject }
            .firstOrNull { it.str("agreementID") == req.param("agreementID") && it.str("clientID") == clientID }
            ?: throw Refusal(200, NO_DATA, "Agreement not found")
        JsonObject().apply { addProperty("agreementContent", agreement.str("agreementContent")) }
    }

    route("POST", "packages/agreement") { req ->
        val member = req.member
        val parts = multipart(req)
        fun part(name: String) = parts[name]?.second?.toString(Charsets.UTF_8)?.trim() ?: ""
        val signature = parts["signature"]?.second?.takeIf { it.isNotEmpty() }
            ?: throw Refusal(200, LOGIC_ERROR, "Please sign the agreement")
        val sub = part("packageSubscriptionID").takeIf { it.isNotEmpty() }?.let { id ->
            memberPackages(member).firstOrNull { it.str("packageSubscriptionID") == id }
                ?: throw Refusal(200, NO_DATA, "Package not found")
        }
        val pkg = onSale(sub?.str("packageID") ?: part("packageID"))
        if (!pkg.bool("packageAgreement")) throw Refusal(200, LOGIC_ERROR, "This package has no agreement")
        val agreements = data.arr("agreements")
        val id = "A-${agreements.size() + 1}"
        agreements.add(JsonObject().apply {
            addProperty("agreementID", id)
            addProperty("clientID", member.str("clientID"))
            addProperty("packageID", pkg.str("packageID"))
            addProperty("siteID", part("siteID"))
            addProperty("packageSubscriptionID", sub?.str("packageSubscriptionID") ?: "")
            addProperty("agreementContent", pkg.str("packageAgreementText"))
            addProperty("signature", "data:image/webp;base64," + Base64.getEncoder().encodeToString(signature))
            addProperty("signedOn", LocalDate.now().toString())
        })
        sub?.addProperty("agreementID", id)
        JsonObject().apply { addProperty("signatureID", id) }
    }

    route("GET", "packages/credits") { req ->
        val member = req.member
        val siteID = site(req).str("siteID")
        val session = (site(req).arr("sessions") + site(req).arr("privateSessionTypes")).map { it.asJsonObject }
            .firstOrNull { it.str("sessionID").ifEmpty { it.str("templateID") } == req.param("sessionID") }
            ?: throw Refusal(200, NO_DATA, "Session not found")
        JsonArray().apply {
            for (sub in memberPackages(member).filter { it.str("siteID") == siteID && it.str("packageStatus") == "Active" }) {
                val credit = sub.arr("credits").map { it.asJsonObject }
                    .firstOrNull { it.str("sessionTypeID") == session.str("sessionTypeID") && it.get("creditRemaining").asInt > 0 } ?: continue
                val pkg = onSale(sub.str("packageID"))
                add(JsonObject().apply {
                    addProperty("packageID", pkg.str("packageID"))
                    addProperty("packageSubscriptionID", sub.str("packageSubscriptionID"))
                    addProperty("packageName", pkg.str("packageName"))
                    addProperty("packageType", pkg.str("packageType"))
                    addProperty("packageStatus", sub.str("packageStatus"))
                    addProperty("expiryDate", sub.str("endDate"))
                    addProperty("creditsRemaining", credit.get("creditRemaining").asInt)
                })
            }
            if (size() == 0) throw Refusal(200, NO_DATA, "You have no credits for this session")
        }
    }
}
/**
 * Gives [member] the package [packageID] bought today (as checkout does once it is paid) and
 * returns the new subscription: a membership bills monthly from today, a session package lasts
 * its expirationPeriod; credits are the package's in full, auto-renew as chosen at checkout (else
 * the package's default), [agreementID] the signature of its agreement.
 */
internal fun StudioServer.addMemberPackage(
    member: JsonObject, packageID: String, siteID: String, agreementID: String = "", autoRenew: Boolean? = null
): JsonObject {
    val pkg = onSale(packageID)
    val today = LocalDate.now()
    val membership = pkg.str("packageType") == MEMBERSHIP
    val ends = expiry(pkg, today)
    val sub = JsonObject().apply {
        addProperty("packageSubscriptionID", "S-${5001 + members().sumOf { memberPackages(it).size }}")
        addProperty("packageID", packageID)
        addProperty("siteID", siteID.ifEmpty { pkg.str("siteID") })
        addProperty("packageStatus", "Active")
        addProperty("packageStatusMsg", "")
        addProperty("startDate", today.toString())
        addProperty("endDate", if (membership) "" else ends.toString())
        addProperty("nextBillingDate", if (membership) today.plusMonths(1).toString() else "")
        addProperty("suspensionEnd", "")
        addProperty("cancellationDate", "")
        addProperty("autoRenew", autoRenew ?: pkg.bool("autoRenewDefault"))
        addProperty("agreementID", agreementID)
        addProperty("firstUseDate", "")
        addProperty("creditStart", today.toString())
        addProperty("creditEnd", (if (membership) today.plusMonths(1).minusDays(1) else ends).toString())
        add("credits", JsonArray().apply {
            pkg.arr("sessionTypes").map { it.asJsonObject }.forEach { c ->
                add(c.deepCopy().apply { addProperty("creditRemaining", c.get("totalCredits").asInt) })
            }
        })
    }
    member.arr("packages").add(sub)
    return sub
}

internal fun StudioServer.catalog() = data.arr("sitePackages").map { it.asJsonObject }

internal fun memberPackages(member: JsonObject) = member.arr("packages").map { it.asJsonObject }

internal fun StudioServer.onSale(packageID: String): JsonObject =
    catalog().firstOrNull { it.str("packageID") == packageID } ?: throw Refusal(200, NO_DATA, "Package not found")

/** The signed-in member's subscription the request names (packageSubscriptionID). */
private fun StudioServer.subscription(req: StudioServer.Request): JsonObject =
    memberPackages(req.member).firstOrNull { it.str("packageSubscriptionID") == req.param("packageSubscriptionID") }
        ?: throw Refusal(200, NO_DATA, "Package not found")

/** "3 months" or "7 days" after [from]; a year when the package names no period. */
private fun expiry(pkg: JsonObject, from: LocalDate): LocalDate {
    val (count, unit) = pkg.str("expirationPeriod").split(" ").let { (it.getOrNull(0)?.toLongOrNull() ?: 0) to it.getOrElse(1) { "" } }
    return when {
        count > 0 && unit.startsWith("day") -> from.plusDays(count)
        count > 0 && unit.startsWith("month") -> from.plusMonths(count)
        else -> from.plusYears(1)
    }
}

/** A membership's minimum term in months (earliestCancel "3 months"); none when it names none. */
private fun minimumMonths(pkg: JsonObject) = pkg.str("earliestCancel").substringBefore(" ").toLongOrNull() ?: 0

private fun cancellable(pkg: JsonObject, sub: JsonObject) =
    pkg.str("packageType") == MEMBERSHIP && sub.str("packageStatus") == "Active" && sub.str("cancellationDate").isEmpty()

private fun day(text: String): LocalDate = LocalDate.parse(text)

private fun shown(text: String) = if (text.isEmpty()) "" else day(text).format(SHOWN)

/** A package as the app reads it (PackageDetailedInfo / MyPackagesInfo): on sale, or with [sub] as the member holds it. */
private fun StudioServer.packageView(pkg: JsonObject, sub: JsonObject?) = JsonObject().apply {
    val site = data.arr("sites").map { it.asJsonObject }.firstOrNull { it.str("siteID") == (sub ?: pkg).str("siteID") }
    val membership = pkg.str("packageType") == MEMBERSHIP
    for (name in listOf("packageID", "packageName", "packageDescription", "packageType", "autoRenewDescription",
        "packageAgreementText", "creditApplied", "billingCycle", "earliestCancel", "expirationPeriod")) addProperty(name, pkg.str(name))
    for (name in listOf("introOffer", "cmsAccess", "autoRenewControl", "autoRenewDefault", "packageAgreement", "sharedLocations",
        "sharedPackage")) addProperty(name, pkg.bool(name))
    for (name in listOf("amount", "discount", "setupFee")) addProperty(name, pkg.get(name)?.asDouble ?: 0.0)
    addProperty("packageCategory", pkg.str("category"))
    addProperty("siteID", site?.str("siteID") ?: "")
    addProperty("siteName", site?.str("siteName") ?: "")
    addProperty("sessionType", pkg.arr("sessionTypes").joinToString(", ") { it.asJsonObject.str("sessionTypeName") })
    addProperty("sharedFriends", "")
    addProperty("autoRenew", sub?.bool("autoRenew") ?: pkg.bool("autoRenewDefault"))
    if (sub == null) return@apply
    val cancelled = sub.str("cancellationDate").isNotEmpty()
    addProperty("packageSubscriptionID", sub.str("packageSubscriptionID"))
    addProperty("packageStatus", sub.str("packageStatus"))
    addProperty("packageStatusMsg", sub.str("packageStatusMsg"))
    addProperty("scheduledStatus", if (cancelled) "Cancels on ${shown(sub.str("cancellationDate"))}" else "")
    addProperty("cancellationDate", shown(sub.str("cancellationDate")))
    addProperty("suspensionEnd", shown(sub.str("suspensionEnd")))
    addProperty("suspensionAvailable", false)
    addProperty("cancellationEnabled", cancellable(pkg, sub))
    addProperty("expirationDate", if (sub.str("endDate").isEmpty()) UNENDING else shown(sub.str("endDate")))
    addProperty("endDateLabel", if (cancelled) "Ends on" else "Expires on")
    addProperty("packageStartDate", sub.str("startDate"))
    addProperty("packageFirstUseDate", sub.str("firstUseDate"))
    addProperty("packageAgreementAccepted", !pkg.bool("packageAgreement") || sub.str("agreementID").isNotEmpty())
    val earliest = day(sub.str("startDate")).plusMonths(minimumMonths(pkg))
    addProperty("earliestCancelDate", if (membership && !cancelled && earliest.isAfter(LocalDate.now())) earliest.toString() else "")
    val credits = sub.arr("credits").map { it.asJsonObject }
    addProperty("creditsRemaining", credits.sumOf { it.get("creditRemaining").asInt })
    fun allocation(start: LocalDate, end: LocalDate, used: Boolean) = JsonObject().apply {
        addProperty("creditValidityStartDate", start.toString())
        addProperty("creditValidityEndDate", end.toString())
        add("sessionTypeDetails", JsonArray().apply {
            credits.forEach { c -> add(c.deepCopy().apply { if (!used) addProperty("creditRemaining", c.get("totalCredits").asInt) }) }
        })
    }
    add("activeCreditAllocationDetails", JsonArray().apply {
        if (credits.isNotEmpty()) add(allocation(day(sub.str("creditStart")), day(sub.str("creditEnd")), true))
    })
    // A membership bills monthly from its next billing date until it ends; each bill opens a credit period.
    val bills = generateSequence(sub.str("nextBillingDate").takeIf { membership && it.isNotEmpty() }?.let(::day)) { it.plusMonths(1) }
        .takeWhile { bill -> sub.str("endDate").isEmpty() || !bill.isAfter(day(sub.str("endDate"))) }.take(3).toList()
    addProperty("nextBillingDate", bills.firstOrNull()?.format(SHOWN) ?: "")
    addProperty("nextBillingAmount", if (bills.isEmpty()) 0.0 else pkg.get("amount").asDouble)
    add("nextBillingDetails", JsonArray().apply {
        bills.forEach { bill -> add(JsonObject().apply { addProperty("billingPrice", pkg.get("amount").asDouble); addProperty("billingDate", bill.toString()) }) }
    })
    add("upcomingCreditAllocationDetails", JsonArray().apply {
        bills.forEach { bill -> add(allocation(bill, bill.plusMonths(1).minusDays(1), false)) }
    })
}
