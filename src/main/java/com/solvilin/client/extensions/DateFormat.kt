/*
 * Names the date and time pattern strings used across the app, written in the letter syntax of
 * Java date formatting. Each constant carries its pattern in value. The numbers in the names are
 * labels with gaps, not an order.
 */
package com.solvilin.client.extensions

enum class DateFormat(val value: String) {
    /**
     * HH is the 24-hour clock. The h and hh patterns below are 12-hour and need the a marker to
     * tell morning from afternoon.
     */
    TimeFormat1("HH:mm:ss"),
    TimeFormat2("h:mma"),  // 2:40pm
    TimeFormat3("hh:mm a"),   // 02:40 pm
    TimeFormat4("h:mm a"),   // 2:40 pm
    TimeFormat5("HH:mm"),
    DateFormat1("dd/MM/yyyy"),
    DateFormat2("yyyy-MM-dd"),
    DateFormat3("d MMM yyyy"),
    DateFormat4("MMM d, yyyy"),
    DateFormat5("MMM d"),  // Aug 16
    DateFormat6("EEEE, MMM dd"),   // saturday, Aug 20
    DateFormat7("EEEE, MMMM dd"),   // saturday, August 20
    DateFormat11("EEEE, MMM d"), // Friday, Jan 8
    DateFormat14("EEEE, dd MMM"), // Friday, 08 Jan
    DateFormat12("h:mm a, MMM d"),    // 12:34 pm, Jan 12
    DateFormat13("yyyy-MM-dd HH:mm:ss"),
    DateFormat15("yyyy-MM-dd hh:mma"),
    DateFormat18("d MMM"),  // 8 Jan
    DateFormat19("MMM dd"),  // Jan 08
    DateFormat20("MMM dd, yyyy"),  // Dec 01, 2020
    DateFormat21("yyyy"),  // 2020
    DateFormat22("d MMM yy"),  // 29 Jan 20
    DateFormat23("EEEE"),  // Friday
    DateFormat25("MMMM d"), // January 11
    DateFormat26("MMMM d, yyyy"), // January 11, 2021
    DateFormat29("EEE, MMM dd, yyyy"),    // Fri, Oct 02, 2020
    DateFormat30("EEEE, MMM dd, yyyy"),    // Friday, Oct 02, 2020
    DateFormat31("dd MMM yyyy"), // 01 Mar 2020
    /**
     * The quoted 'T' is a literal, e.g. 2020-12-01T14:40.
     */
    DateFormat32("yyyy-MM-dd'T'HH:mm"),
    DateFormat33("yyyy-MM-dd HH:mm"),
    CalendarDateFormat("yyyy-MM-dd hh:mm a"),
    DateFormat34("MMMM dd, yyyy")
}
