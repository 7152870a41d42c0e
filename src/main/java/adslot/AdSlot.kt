package adslot

/** A loaded rewarded/slot ad as the ad cache stores it (the cache map holds any ad object). */
typealias AdSlot = Any
