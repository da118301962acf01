package com.solvilin.client.utilities

/** Extra names shared by screens. */
object Constants {
    /** The MyPackagesInfo of the package whose details are opened. */
    const val PKG_DETAILS = "pkgDetails"
}
