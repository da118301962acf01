/*
 * Builds a Bundle from key-value pairs, leaving out every pair whose value is null.
 */
package com.solvilin.client.extensions

import androidx.core.os.bundleOf

fun bundleOfNotNull(vararg pairs: Pair<String, Any?>) = bundleOf(*pairs.filter { it.second != null }.toTypedArray())
