/*
 * Lists the field kinds the profile form can render, each constant named exactly as its server
 * value, so matching by name or by value gives the same constant.
 */
package com.solvilin.client.view.activity

/**
 * The kinds of profile field the properties form can show; [value] is the fieldType string the
 * server sends. Fields of any other type are left out of the form.
 */
enum class PropertyFieldType(val value: String) {
    Text("Text"),
    AlphaText("AlphaText"),
    Phone("Phone"),
    Email("Email"),
    Number("Number"),
    TextArea("TextArea"),
    Select("Select"),
    DatePicker("DatePicker"),
    Checkbox("Checkbox"),
    CheckboxGroup("CheckboxGroup"),
    Toggle("Toggle")
}
