// Stand-in for the resource class of betterpickers (com.codetroopers.betterpickers): its AAR can't be
// used beside AndroidX (see CalendarDatePickerDialogFragment), so aapt makes no R for it. The app
// uses one of its colours, which the app's own resources declare under the same name.
package com.codetroopers.betterpickers;

public final class R {
    public static final class color {
        public static final int bpTransparent = com.solvilin.client.R.color.bpTransparent;
    }
}
