package com.solvilin.client.view.callbacks

import com.solvilin.client.data.response.ValidCredit

/** Told by the checkout sheet what the member chose there. */
interface SessionCheckoutListener {
    /** The policies were accepted: their ids, comma separated. */
    fun submitPolicy(policyString: String)

    /** Pay with the credits of this package. */
    fun payWithPackageCredits(validCredit: ValidCredit)

    /** One of the payment options by its label (buy a package, casual rate, pay later). */
    fun selectPaymentMethod(paymentMethod: String)
}
