package adwrapper

/** A loaded interstitial ad as the ad cache stores it (the cache map holds any ad object). */
typealias AdWrapper = Any
