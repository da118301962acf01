/*
 * Ties each gift card form field to its fixed string key, which callers read through getValue;
 * each key is set once in the constructor and never changes.
 */
package com.solvilin.client.view.fragment;

/**
 * Keys of the gift card form's fields; a Java enum so callers may read the key as value or
 * getValue().
 */
public enum GiftCardConstants {
    Amount("amount"), Value("value"), SenderName("senderName"), SenderEmail("senderEmail"),
    RecipientName("recipientName"), RecipientEmail("recipientEmail"), DeliveryDate("deliveryDate"),
    PersonalMessage("personalMessage");

    private final String value;

    GiftCardConstants(String value) { this.value = value; }

    public String getValue() { return value; }
}
