package aderror

// Name screens call the ad error by
typealias AdError = ads.baidu.error.ApiError
