/*
 * Supplies two onboarding pages, each pairing a StringLookup-derived name with drawable, title and
 * description resource ids.
 */
package app.onboarding

import app.util.StringLookup

import com.b.w.mob.ui.home.R

object OnboardingPageSource {
    fun getPages(): MutableList<OnboardingPage> {
        // Each call builds a fresh mutable list, so a caller's edits never reach later calls.
        return mutableListOf(
            OnboardingPage(
                StringLookup.decode("", ""),
                R.drawable.onboarding_image_1,
                R.string.onboarding_title_1,
                R.string.onboarding_desc_1
            ),
            OnboardingPage(
                StringLookup.decode("", ""),
                R.drawable.onboarding_image_2,
                R.string.onboarding_title_2,
                R.string.onboarding_desc_2
            )
        )
    }
}
