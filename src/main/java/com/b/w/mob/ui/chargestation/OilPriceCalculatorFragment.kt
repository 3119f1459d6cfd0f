/*
 * Computes two quotients from three numeric fields. The fragment registers itself as the text
 * watcher of all three inputs in initViews. Every edit clears both results and enables the
 * calculate button only while every field parses as a float. A click then parses the fields and
 * writes the per-unit and total values, each passed through formatDecimal with 3.
 */
package com.b.w.mob.ui.chargestation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import app.common.formatDecimal
import app.util.StringDecoder
import com.b.w.mob.ui.chargestation.databinding.FragmentOilpriceCalculatorBinding
import com.b.w.mobile.ui.core.BaseFragment

class OilPriceCalculatorFragment : BaseFragment<FragmentOilpriceCalculatorBinding>(),
    TextWatcher {
    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    /**
     * Only devices at API level 24 or higher may call this.
     */
    @RequiresApi(24)
    override fun initViews() {
        // The same watcher serves all three fields, so any one of them changing re-runs the check
        // in afterTextChanged.
        binding.firstInput.addTextChangedListener(this)
        binding.secondInput.addTextChangedListener(this)
        binding.thirdInput.addTextChangedListener(this)
        binding.calculateButton.setOnClickListener { v: View? ->
            val firstNum = java.lang.Float.parseFloat(
                binding.firstInput.text.toString()
            )
            val secondNum = java.lang.Float.parseFloat(
                binding.secondInput.text.toString()
            )
            val thirdNum = java.lang.Float.parseFloat(
                binding.thirdInput.text.toString()
            )
            // Example: first 2, second 100, third 5 gives 100 / 2 / 5 = 10 per unit and 100 / 5 =
            // 20 total.
            binding.resultPerUnit.setText(
                formatDecimal(secondNum / firstNum / thirdNum, 3).toString()
            )
            binding.resultTotal.setText(
                formatDecimal(secondNum / thirdNum, 3).toString()
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOilpriceCalculatorBinding {
        // The view is not attached to the container here, because the fragment host adds it.
        return FragmentOilpriceCalculatorBinding.inflate(inflater, container, false)
    }

    /**
     * Left empty because only afterTextChanged acts on edits.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Clearing both results on every edit stops an old result from showing beside changed
        // inputs.
        binding.resultPerUnit.text = ""
        binding.resultTotal.text = ""
        // The button is only usable when all three inputs hold numbers
        if (binding.firstInput.text.toString().toFloatOrNull() != null && binding.thirdInput.text.toString().toFloatOrNull() != null &&
            binding.secondInput.text.toString().toFloatOrNull() != null
        ) {
            // All three fields parse, so the click handler can run its parseFloat calls.
            binding.calculateButton.isEnabled = true
            binding.calculateButton.background =
                resources.getDrawable(R.drawable.bg_calculate_enabled, null)
        } else {
            // Disabling the button and changing its drawable go together, so the button's look
            // matches whether it can be pressed.
            binding.calculateButton.isEnabled = false
            binding.calculateButton.background =
                resources.getDrawable(R.drawable.bg_calculate_disabled, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
