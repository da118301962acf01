package com.solvilin.client.view.callbacks

import android.os.Bundle

/**
 * Told what the member chose in a payment bottom sheet: a promo code to apply, the account credits
 * to use, or a submitted, cancelled or contact form.
 */
interface PaymentBottomSheetSubmitListener {
    fun submitPromoCode(couponValue: String)
    fun submitAccountCredit(accountCredits: Double)
    /**
     * Form fields arrive as one Bundle, so the sheet and the screen must agree on its keys.
     */
    fun onSubmitForm(formDataBundle: Bundle)
    fun onCancelForm()
    /**
     * The chosen contact arrives split into four plain strings.
     */
    fun onChooseContact(name: String, contact: String, email: String, address: String)
}
