package neo.android.ctscroge.tjb.main

import BridaTix.SignatureHelper
import statusbar.StatusBarHelper
import report.ErrorReporter
import app.util.StringDecoder

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels

import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.core.about.AboutActivity
import com.b.w.mobile.ui.core.settings.SettingsViewModel

import neo.android.ctscroge.tjb.databinding.FragmentSettingsBinding

class SettingFragment : BaseFragment<FragmentSettingsBinding>(), View.OnClickListener {

    override fun getScreenName(): String = StringDecoder.decode("", "")

    val viewModel: SettingsViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Push the content below the status bar
        val params = binding.viewSettings.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, StatusBarHelper.getStatusBarHeight(requireContext()), 0, 0)
        binding.layerSettingsAbout.setOnClickListener(this)
        binding.layerSettingsVersion.setOnClickListener(this)
        binding.layerSettingsPrivacy.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.layerSettingsAbout -> {
                startActivity(Intent(requireContext(), AboutActivity::class.java))
            }
            binding.layerSettingsVersion -> {
                val version =
                    requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
                ErrorReporter.report(StringDecoder.decode("", "") + version)
            }

            binding.layerSettingsPrivacy -> {
                SignatureHelper.openWebPage(requireContext())
            }
        }
    }
}
