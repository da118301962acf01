// Stand-in studio server, checkout and billing (see StudioServer.kt): the checkout summary, paying
// (packages, sessions, gift cards, failed-payment retries, invites), the member's saved card and
// account credit, gift cards on sale and redeeming them. The card is charged by a billing service;
// its stand-in here declines every charge unless a test sets paymentsSucceed.
// Records: promoCodes, giftCardTypes, giftCardCodes, failedPayments and billingHistory (these two name
// their clientID); a member's paymentMethods, accountCredit(Recurring), unconfirmedPayments. Packages
// (PackageRoutes.kt) and sessions (SessionRoutes.kt) are bought through their areas' helpers.
package com.solvilin.client.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import kotlin.math.min
import kotlin.math.round

/** The billing service's answer to a charge: declined unless a test's own call sets it to pay. */
var StudioServer.paymentsSucceed: Boolean
    get() = data.bool("paymentsSucceed")
    set(value) = data.addProperty("paymentsSucceed", value)

/** Card pages handed out by billing/token, not yet used: page token to (clientID, siteID). */
private val cardPages = mutableMapOf<String, Pair<String, String>>()

private fun money(value: Double) = round(value * 100) / 100

/** What a checkout costs before discounts, with the summary fields the payment screen shows. */
private fun StudioServer.checkoutItem(req: StudioServer.Request, member: JsonObject): Pair<Double, JsonObject> {
    val siteID = site(req).str("siteID")
    val checkoutID = req.param("checkoutID")
    val info = JsonObject().apply { addProperty("siteName", site(req).str("siteName")) }
    val price = when (req.param("paymentType")) {
        "package", "masterOutstanding", "masterRecurring" -> {
            val pkg = catalog().firstOrNull { it.str("packageID") == checkoutID && it.str("siteID") == siteID }
                ?: throw StudioServer.Refusal(200, StudioServer.NO_DATA, "This package is not on sale here")
            info.addProperty("type", if (pkg.str("packageType") == "Membership") "membership" else "package")
            info.addProperty("packageID", pkg.str("packageID"))
            info.addProperty("packageName", pkg.str("packageName"))
            info.addProperty("billingCycle", pkg.str("billingCycle"))
            if (pkg.str("billingCycle").isNotEmpty()) info.addProperty("billingDate", LocalDate.now().plusMonths(1).toString())
            pkg.get("amount").asDouble + (pkg.get("setupFee")?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0)
        }
        "giftcard" -> {
            val card = giftCardTypes(siteID).arr("giftCards").map { it.asJsonObject }
                .firstOrNull { it.str("giftCardID") == checkoutID && it.bool("soldOnline") }
                ?: throw StudioServer.Refusal(200, StudioServer.NO_DATA, "This gift card is not on sale here")
            info.addProperty("type", "giftcard")
            info.addProperty("giftCardID", checkoutID)
            info.addProperty("giftCardName", card.str("name"))
            info.addProperty("giftCardAmount", card.get("value").asDouble)
            card.get("amount").asDouble
        }
        "retry" -> {
            val failed = failedPayments(member).firstOrNull { it.str("invoiceID") == checkoutID }
                ?: throw StudioServer.Refusal(200, StudioServer.NO_DATA, "This payment has already been paid")
            info.addProperty("type", "retry")
            info.addProperty("paymentName", failed.str("paymentDescription"))
            info.addProperty("invoiceDate", failed.str("paymentDate"))
            info.addProperty("siteName", failed.str("siteName"))
            failed.get("paymentAmount").asDouble
        }
        "session", "invite", "request" -> {
            // An invite names the friend's booking; its session (or the private session type) sets the casual rate.
            val sessionID = if (req.param("paymentType") == "invite")
                member.arr("bookings").map { it.asJsonObject }.firstOrNull { it.str("bookingID") == checkoutID }?.str("sessionID") ?: ""
            else checkoutID
            val session = site(req).arr(if (req.param("paymentType") == "request") "privateSessionTypes" else "sessions")
                .map { it.asJsonObject }.firstOrNull { it.str("sessionID") == sessionID || it.str("templateID") == sessionID }
                ?: throw StudioServer.Refusal(200, StudioServer.NO_DATA, "Session not found")
            val instructors = site(req).arr("instructors").map { it.asJsonObject }
                .filter { i -> session.arr("instructorIDs").any { it.asString == i.str("instructorID") } &&
                    (req.param("instructorID").isEmpty() || i.str("instructorID") == req.param("instructorID")) }
            info.addProperty("type", req.param("paymentType"))
            info.addProperty("sessionID", sessionID)
            info.addProperty("sessionName", session.str("sessionName"))
            info.addProperty("sessionDate", req.param("sessionDate"))
            info.addProperty("startTime", req.param("sessionTime").ifEmpty { session.str("startTime") })
            info.addProperty("endTime", session.str("endTime"))
            info.addProperty("instructor", instructors.joinToString(", ") { it.str("instructorName") })
            sessionPrice(req) ?: 0.0
        }
        else -> throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "Unknown payment type ${req.param("paymentType")}")
    }
    return price to info
}

/** The checkout summary with the promo code and account credit the request asks for. */
private fun StudioServer.paymentSummary(req: StudioServer.Request, member: JsonObject, useCredit: Boolean): JsonObject {
    val (price, info) = checkoutItem(req, member)
    val details = JsonArray()
    fun line(key: String, value: Double) = details.add(JsonObject().apply { addProperty("key", key); addProperty("value", money(value)) })
    line(info.str("packageName").ifEmpty { info.str("giftCardName") }.ifEmpty { info.str("paymentName") }
        .ifEmpty { info.str("sessionName") }, price)
    var total = price
    val code = req.param("promoCode").trim()
    val promo = data.arr("promoCodes").map { it.asJsonObject }
        .firstOrNull { it.str("code").equals(code, true) && it.str("siteID") == site(req).str("siteID") }
    val promoValue = if (code.isEmpty() || promo == null) 0.0
        else min(total, promo.get("amountOff")?.asDouble ?: (total * (promo.get("percentOff")?.asDouble ?: 0.0) / 100))
    if (promoValue > 0) line("Promo code", promoValue)
    total -= promoValue
    val credits = member.get("accountCredit")?.asDouble ?: 0.0
    val creditsUsed = if (useCredit) min(credits, total) else 0.0
    if (creditsUsed > 0) line("Account credit", creditsUsed)
    total -= creditsUsed
    val method = member.arr("paymentMethods").firstOrNull()?.asJsonObject
    return info.apply {
        addProperty("promoCodeApplied", promoValue > 0)
        addProperty("promoCodeValue", money(promoValue))
        addProperty("accountCreditApplied", creditsUsed > 0)
        addProperty("accountCredits", money(credits))
        addProperty("accountCreditsUsed", money(creditsUsed))
        addProperty("firstPayment", data.arr("billingHistory").none { it.asJsonObject.str("clientID") == member.str("clientID") })
        addProperty("referralID", member.str("referralID"))
        add("amountDetails", details)
        addProperty("total", money(total))
        add("paymentMethod", method?.deepCopy() ?: JsonObject().apply { addProperty("paymentMethodType", "") })
    }
}

/** The member's failed payments (data "failedPayments", each naming its clientID), as the home alert lists them. */
private fun StudioServer.failedPayments(member: JsonObject) =
    data.arr("failedPayments").map { it.asJsonObject }.filter { it.str("clientID") == member.str("clientID") }

internal fun StudioServer.giftCardTypes(siteID: String): JsonObject =
    data.arr("giftCardTypes").map { it.asJsonObject }.firstOrNull { it.str("siteID") == siteID }
        ?: throw StudioServer.Refusal(200, StudioServer.NO_DATA, "No gift cards are on sale here")

/** What the paid checkout gives: a package held, a session booked, a gift card sent or an invoice settled. */
private fun StudioServer.deliver(req: StudioServer.Request, member: JsonObject, summary: JsonObject): String {
    return when (req.param("paymentType")) {
        "package", "masterOutstanding", "masterRecurring" -> {
            addMemberPackage(member, summary.str("packageID"), site(req).str("siteID"), req.param("signatureID"), req.param("autoRenew") == "true")
            "${summary.str("packageName")} has been added to your packages"
        }
        "giftcard" -> {
            val gift = runCatching { com.google.gson.JsonParser.parseString(req.param("giftCardData")).asJsonObject }.getOrNull()
                ?: throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "The gift card details are missing")
            val code = "GIFT-" + UUID.randomUUID().toString().take(6).uppercase()
            data.arr("giftCardCodes").add(JsonObject().apply {
                addProperty("siteID", site(req).str("siteID"))
                addProperty("code", code)
                addProperty("value", summary.get("giftCardAmount").asDouble)
                addProperty("redeemedBy", "")
            })
            val to = gift.str("recipientEmail").ifEmpty { member.str("email") }
            outbox.add("To $to on ${gift.str("deliveryDate")}: ${gift.str("fromName")} sent you a gift card ($code): ${gift.str("personalMessage")}")
            "Your gift card has been sent to $to"
        }
        "retry" -> {
            data.arr("failedPayments").remove(failedPayments(member).first { it.str("invoiceID") == req.param("checkoutID") })
            "Thank you, your payment has been made"
        }
        else -> deliverSession(req, member)
    }
}

internal fun StudioServer.paymentRoutes() {
    route("GET", "payments/info") { req ->
        val member = req.member
        paymentSummary(req, member, req.param("accountCredit") == "true")
    }

    route("POST", "payments") { req ->
        val member = holderAndTarget(req).second // a linked buddy's booking is paid for the buddy
        val summary = paymentSummary(req, member, req.param("accountCredit") == "1")
        if (req.param("promoCode").isNotBlank() && !summary.bool("promoCodeApplied"))
            throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "This promo code is not valid")
        val total = summary.get("total").asDouble
        val card = member.arr("paymentMethods").firstOrNull()?.asJsonObject
        if (total > 0) {
            if (card == null) throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "Please add a payment method")
            if (!paymentsSucceed) throw StudioServer.Refusal(200, 4002,
                "Your card ending ${card.str("paymentMethodLast4").ifEmpty { card.str("banklast4") }} was declined. Please update your card and try again.")
        }
        // The place, package or card first (a full session refuses before anything is paid), then the payment.
        val message = deliver(req, member, summary)
        val creditsUsed = summary.get("accountCreditsUsed").asDouble
        member.addProperty("accountCredit", money((member.get("accountCredit")?.asDouble ?: 0.0) - creditsUsed))
        val payment = JsonObject().apply {
            addProperty("clientID", member.str("clientID"))
            addProperty("siteID", site(req).str("siteID"))
            addProperty("description", summary.get("amountDetails").asJsonArray[0].asJsonObject.str("key"))
            addProperty("amount", total)
            addProperty("paymentDate", LocalDate.now().format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US)))
            addProperty("siteName", site(req).str("siteName"))
            addProperty("accountCredit", creditsUsed)
            addProperty("status", "Paid")
            add("paymentMethod", JsonArray().apply { if (total > 0 && card != null) add(card.deepCopy()) })
            add("refund", JsonArray())
        }
        data.arr("billingHistory").add(payment)
        // A paid session that was full put the member on its waitlist: the payment is held until the
        // member keeps the waitlist place or cancels it (payments/unconfirmed/cancel refunds it).
        val waitlisted = member.arr("bookings").lastOrNull()?.asJsonObject?.takeIf {
            req.param("paymentType") == "session" && it.str("bookingStatus") == "waitlist" && it.str("sessionID") == req.param("checkoutID")
        }
        if (waitlisted != null && total + creditsUsed > 0) {
            val held = "U-" + UUID.randomUUID().toString().take(8)
            member.arr("unconfirmedPayments").add(JsonObject().apply {
                addProperty("unConfirmedPaymentID", held)
                addProperty("bookingID", waitlisted.str("bookingID"))
                addProperty("amount", total)
                addProperty("accountCredit", creditsUsed)
                add("payment", payment)
            })
            throw StudioServer.Refusal(200, 4005, "$message. Your payment is held until a place frees up, or you can cancel it for a refund.",
                JsonObject().apply { addProperty("unConfirmedPaymentID", held) })
        }
        message(message)
    }

    route("POST", "payments/unconfirmed/cancel") { req ->
        val member = req.member
        val held = member.arr("unconfirmedPayments").map { it.asJsonObject }.firstOrNull { it.str("unConfirmedPaymentID") == req.param("unConfirmedPaymentID") }
            ?: throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "This payment has already been settled")
        member.arr("unconfirmedPayments").remove(held)
        member.arr("bookings").map { it.asJsonObject }.firstOrNull { it.str("bookingID") == held.str("bookingID") }
            ?.addProperty("bookingStatus", "canceled")
        member.addProperty("accountCredit", money((member.get("accountCredit")?.asDouble ?: 0.0) + held.get("accountCredit").asDouble))
        held.getAsJsonObject("payment").arr("refund").add(JsonObject().apply {
            addProperty("amount", held.get("amount").asDouble)
            addProperty("date", LocalDate.now().format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US)))
        })
        message("Your payment of ${"%.2f".format(held.get("amount").asDouble + held.get("accountCredit").asDouble)} has been refunded")
    }

    route("POST", "referrals/bonus") { req ->
        val member = req.member
        val referrer = memberById(req.param("referralID"))
            ?: throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "Unknown referral")
        if (member.bool("referralBonusPaid")) throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "The referral bonus has already been paid")
        member.addProperty("referralBonusPaid", true)
        referrer.addProperty("accountCredit", money((referrer.get("accountCredit")?.asDouble ?: 0.0) + 10.0))
        message("${referrer.str("firstName")} has been thanked with account credit")
    }

    route("GET", "billing") { req ->
        val member = req.member
        JsonObject().apply {
            add("paymentMethod", member.arr("paymentMethods").deepCopy())
            addProperty("accountCredit", member.get("accountCredit")?.asDouble ?: 0.0)
            addProperty("accountCreditRecurring", member.bool("accountCreditRecurring"))
        }
    }

    route("POST", "billing/preference") { req ->
        val member = req.member
        val recurring = req.param("accountCreditRecurring") == "true"
        member.addProperty("accountCreditRecurring", recurring)
        message(if (recurring) "Your account credit will pay your recurring bills" else "Your account credit will no longer pay your recurring bills")
    }

    // The billing service's card page: billing/token hands out its address for one member and site;
    // the page (billing/card) takes the card and sends the browser on to an address with status=saved.
    route("GET", "billing/token") { req ->
        val member = req.member
        val token = UUID.randomUUID().toString()
        cardPages[token] = member.str("clientID") to site(req).str("siteID")
        val host = req.exchange.requestHeaders.getFirst("Host")
        message("http://$host/billing/card?token=$token")
    }

    route("GET", "billing/card") { req ->
        if (req.param("token") !in cardPages) throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "This page has expired")
        JsonObject().apply { add("fields", JsonArray().apply { listOf("cardNumber", "expiry", "cvc").forEach { add(it) } }) }
    }

    route("POST", "billing/card") { req ->
        val (clientID, _) = cardPages[req.param("token")] ?: throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "This page has expired")
        val number = req.param("cardNumber").filter { it.isDigit() }
        val luhn = number.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> d / 10 + d % 10 } else it } }.sum()
        if (number.length !in 13..19 || luhn % 10 != 0) throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "The card number is not valid")
        if (!Regex("(0[1-9]|1[0-2])/\\d{2}").matches(req.param("expiry"))) throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "The expiry date is not valid")
        val type = when {
            number.startsWith("4") -> "visa"
            number.startsWith("5") -> "mastercard"
            number.startsWith("34") || number.startsWith("37") -> "amex"
            else -> "card"
        }
        memberById(clientID)!!.add("paymentMethods", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("paymentMethodType", type)
                addProperty("paymentMethodLast4", number.takeLast(4))
                addProperty("banklast4", "")
                addProperty("paymentGatewayID", 2)
            })
        })
        cardPages.remove(req.param("token"))
        message("http://${req.exchange.requestHeaders.getFirst("Host")}/billing/card?status=saved")
    }

    route("GET", "giftcards/types") { req ->
        req.member
        giftCardTypes(site(req).str("siteID"))
    }

    route("POST", "giftcards/redeem") { req ->
        val member = req.member
        val code = data.arr("giftCardCodes").map { it.asJsonObject }
            .firstOrNull { it.str("code").equals(req.param("giftCardCode").trim(), true) && it.str("siteID") == site(req).str("siteID") }
            ?: throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "This gift card code is not valid")
        if (code.str("redeemedBy").isNotEmpty()) throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "This gift card has already been redeemed")
        code.addProperty("redeemedBy", member.str("clientID"))
        val value = code.get("value").asDouble
        member.addProperty("accountCredit", money((member.get("accountCredit")?.asDouble ?: 0.0) + value))
        message("${"%.2f".format(value)} has been added to your account credit").apply { addProperty("giftCardValue", value) }
    }
}
