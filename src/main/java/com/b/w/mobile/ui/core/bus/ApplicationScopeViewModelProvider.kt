/*
 * Shares ViewModel instances across the whole app through one lazily built ViewModelProvider,
 * which keeps one instance per class.
 */
package com.b.w.mobile.ui.core.bus

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.common.AppContext

/**
 * 应用视图级别共享数据
 */
object ApplicationScopeViewModelProvider : ViewModelStoreOwner {

    override val viewModelStore: ViewModelStore
        get() {
            // Each read returns a new, empty store; the provider keeps the one it got when it was
            // built.
            return ViewModelStore()
        }

    //由于该单例对象被静态引用, 所以不用使用viewModelStore的存储方案
    val providerLazy: Lazy<ViewModelProvider> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Built under a lock on first use; throws if AppContext.context is still null at that
        // moment.
        return@lazy ViewModelProvider(
            this, //使用getViewModelStore 成为全局单例
            ViewModelProvider.AndroidViewModelFactory.getInstance(
                AppContext.context!! as Application
            )
        )
    }

    /**
     * 获取 通信器实例
     */
    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        return getProvider().get(modelClass)
    }

    fun getProvider(): ViewModelProvider {
        return providerLazy.value
    }
}
