package ads.view

import Annotations.NonNull2

/**
 * 功能回调接口
 */
interface FunctionCallback {

    /**
     * 功能被选中
     *
     * @param funcAlias，功能标识符
     */
    fun onFunctionSelected(@NonNull2 funcAlias: String)
}
