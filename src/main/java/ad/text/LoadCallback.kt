package ad.text

// 加载回调接口定义
interface LoadCallback<T> {
    // 加载成功回调
    fun onSuccess(dataList: List<T>)
    
    // 加载错误回调
    fun onError(errorCode: Int, message: String?)
}
