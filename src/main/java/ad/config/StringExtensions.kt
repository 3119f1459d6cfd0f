package ad.config

/**
 * Returns the [Double] representation of this [String], or `0.0` if the string cannot be parsed as a valid decimal number.
 *
 * Example:
 * ```
 * "123.45".toDoubleOrZero()   // 123.45
 * "abc".toDoubleOrZero()      // 0.0
 * "".toDoubleOrZero()         // 0.0
 * " ".toDoubleOrZero()        // 0.0
 * "-10.0".toDoubleOrZero()    // -10.0
 * ```
 *
 * @receiver the string to convert
 * @return the parsed Double value, or 0.0 if the string is not a valid number
 */
fun String.toDoubleOrZero(): Double = runCatching { this.toDouble() }.getOrNull() ?: 0.0
