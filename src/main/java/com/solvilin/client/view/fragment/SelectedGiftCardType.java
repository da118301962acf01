/*
 * Pairs each gift card type with the lowercase string the server uses for it; getValue returns
 * that string.
 */
package com.solvilin.client.view.fragment;

/**
 * A gift card's type as the server names it: a fixed card has a set value and price, a variable
 * one takes the value the buyer types.
 */
public enum SelectedGiftCardType {
    Fixed("fixed"), Variable("variable");

    private final String value;

    SelectedGiftCardType(String value) { this.value = value; }

    public String getValue() { return value; }
}
