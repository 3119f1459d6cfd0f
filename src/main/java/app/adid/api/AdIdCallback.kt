package app.adid.api

// Answer of AdIdProvider.fetchAdvertisingId: the id, or why there is none
interface AdIdCallback {
    fun onSuccess(id: String)
    fun onFailure(e: AdIdException)
}
