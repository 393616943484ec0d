package app.billing

/**
 * One subscription offer of a plan: its tags and the token used to buy it.
 */
data class OfferIdentity(val offerTags: List<String>, val offerToken: String)
