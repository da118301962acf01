package com.solvilin.client.data.response

/**
 * Reply to uploading a profile image: the server's message and the new image's address.
 */
data class UpdateProfileImageInfo(var message: String? = null, var profileImage: String? = null)
