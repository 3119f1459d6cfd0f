/*
 * Hosts a single fragment chosen at run time. start puts a fragment class name and a page name
 * into the intent as extras whose keys come from StringDecoder. initView then instantiates the
 * class named by the fragment-class extra by reflection and places it in fragment_container. A
 * title extra read from the intent backs getPageName, with a decoded fallback when that extra is
 * absent.
 */
package com.b.w.mobile.ui.core

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.b.w.mobile.ui.core.databinding.ActivityFragmentContainerBinding
import app.util.StringDecoder

class FragmentContainerActivity : BaseActivity() {


    override fun getPageName(): String = getPageTitleExtra() ?: StringDecoder.decode("", "")

    override val viewModel: BaseViewModel by viewModels()

    /**
     * Synchronized lazy inflation creates the binding once, on first use.
     */
    override val viewBinding: ActivityFragmentContainerBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityFragmentContainerBinding.inflate(layoutInflater)
    }

    private val pageTitle: String? by lazy { intent.getStringExtra(StringDecoder.decode("", "")) }

    val fragmentClassName: String? by lazy { intent.getStringExtra(
        StringDecoder.decode("", "")
    ) }

    fun getPageTitleExtra(): String? = pageTitle

    override fun initView() {
        try {
            // The fragment is created by reflection from the class name passed in the intent.
            val fragment = (fragmentClassName?.let { Class.forName(it) }?.newInstance()) as Fragment
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun start(context: Context, fragmentClass: Class<*>, fragmentName: String) {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), fragmentClass.name)
            intent.putExtra(StringDecoder.decode("", ""), fragmentName)
            context.startActivity(intent)
        }
    }
}
