package adhandle

/** A loaded banner/handle ad as the ad cache stores it (the cache map holds any ad object). */
typealias AdHandle = Any
