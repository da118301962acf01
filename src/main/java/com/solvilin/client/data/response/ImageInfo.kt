package com.solvilin.client.data.response

/**
 * A picture for the stacked image view, with the name shown (as initials) when it has none.
 */
data class ImageInfo(var image: String = "", var name: String = "")
