package presenter

/**
 * Ads of a screen: the placement of its interstitial, if it has one.
 */
class BannerHousePresenter(val interstitial: q7.c?)
