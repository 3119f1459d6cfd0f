/*
 * Annotation holding integer error codes from 100 to 600 in steps of 100; SOURCE retention drops
 * it after compilation.
 */
package app.ads

/**
 * 错误码注解
 */
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class AdErrorCode {
    companion object CONSTANTS {
        const val CODE_100 = 100
        const val CODE_200 = 200
        const val CODE_300 = 300
        const val CODE_400 = 400
        const val CODE_500 = 500
        const val CODE_600 = 600
    }
}
