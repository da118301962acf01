package com.solvilin.client.data.response

/**
 * An article that comes with a challenge, as listed on the challenge: its title and cover image.
 */
data class ChallengeArticlesInfo(var challengeName: String = "", var challengeImage: String = "")
