/*
 * Maps the server's field-type strings to the sign-up field types that get special handling.
 */
package com.solvilin.client.view.activity

/**
 * Field types of the sign-up (primary info) fields that get special handling; [value] is the
 * fieldType string the server sends.
 */
enum class SignUpFieldType(val value: String) {
    Phone("Phone")
}
