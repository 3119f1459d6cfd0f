/*
 * Describes one onboarding page as a name plus image, title and description resource ids.
 */
package app.onboarding

data class OnboardingPage(
    val functionName: String,
    val imgRes: Int,
    val titleRes: Int,
    val descRes: Int
)
