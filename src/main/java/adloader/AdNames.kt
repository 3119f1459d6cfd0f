package adloader

// Names screens call the slot request's callback by
typealias AdLoadCallback = ad.loader.AdLoadCallback
typealias AdLoadListener = ad.loader.AdLoadCallback
