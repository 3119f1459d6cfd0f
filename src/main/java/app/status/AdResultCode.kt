package app.status

// The result codes the ad layer reports beside success (1): a failed request (followed by the platform's error code) and a failed render
enum class AdResultCode(val status: Int) {
    AD_REQUEST_FAILURE(2),
    AD_RENDER_FAILURE(3),
}
