/*
 * A source-only annotation whose companion holds the integer ad type codes 0 through 6. NoOpAd
 * uses KIND_0 and AdErrorItem uses KIND_5.
 */
package app.ads

// Ad type constants
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
annotation class AdTypes {
    companion object {
        const val KIND_0 = 0
        const val KIND_1 = 1
        const val KIND_2 = 2
        const val KIND_3 = 3
        const val KIND_4 = 4
        const val KIND_5 = 5
        const val KIND_6 = 6
    }
}
