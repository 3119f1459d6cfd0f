/*
 * Extension helpers turn sizes, percentages and floating values into display strings or rounded
 * numbers, mostly through DecimalFormat, Formatter and String.format with patterns from
 * StringLookup.
 */
package app.common

import app.util.StringLookup
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Formatter
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

const val MILLIS_PER_DAY = 86_400_000L

/**
 * Float remainder by 1: 2.5f leaves 0.5, so true, while 3f leaves 0, so false.
 */
val Float.isFractional: Boolean
    get() = this % 1 != 0f

// 文件大小易读展示（以 1024 为进制）
val Long.humanReadableSize: String
    get() {
        if (this <= 0) return StringLookup.decode("", "")
        val units = arrayOf(
            StringLookup.decode("", ""),
            StringLookup.decode("", ""),
            StringLookup.decode("", ""),
            StringLookup.decode("", ""),
            StringLookup.decode("", "")
        )
        // digitGroups is the base-1024 exponent: for 1536, log10(1536)/log10(1024) ≈ 1.06
        // truncates to 1, so 1.5 is shown with units[1].
        val digitGroups = (log10(this.toDouble()) / log10(1024.0)).toInt()
        return String.format(
            StringLookup.decode("", ""),
            this.toDouble() / 1024.0.pow(digitGroups.toDouble()),
            units[digitGroups]
        )
    }

// 乘以 0.01 后格式化
fun Long.formatPercent(): String {
    // Multiplying by a Float turns the Long into a Float, so values beyond about 16.7 million lose
    // exact digits.
    val v = this * 0.01f
    return Formatter().format(StringLookup.decode("", ""), v).toString()
}

// 乘以 0.01 后格式化
fun Int.formatPercent(): String {
    val v = this * 0.01f
    return Formatter().format(StringLookup.decode("", ""), v).toString()
}

// 正则判断
fun String.matchesPattern(): Boolean = Regex(StringLookup.decode("", "")).matches(this)

/**
 * The pattern gets one optional digit per decimal, and with decimals 0 or less the 1..decimals
 * range is empty, so none are added.
 */
fun Float.roundFloat(decimals: Int, roundingMode: RoundingMode = RoundingMode.FLOOR): Float {
    val pattern = buildString {
        append(StringLookup.decode("", ""))
        for (i in 1..decimals) append("#")
    }
    // Locale.ROOT keeps the decimal separator a dot, so toFloat can parse the formatted text.
    val df = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ROOT))
    df.roundingMode = roundingMode
    return df.format(this).toFloat()
}

fun Double.roundDouble(decimals: Int, roundingMode: RoundingMode = RoundingMode.FLOOR): Double {
    val pattern = buildString {
        append(StringLookup.decode("", ""))
        for (i in 1..decimals) append("#")
    }
    val df = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ROOT))
    df.roundingMode = roundingMode
    return df.format(this).toDouble()
}

fun Float.formatFloat(): String {
    return String.format(
        StringLookup.decode("", ""),
        this
    )
}

fun Double.formatDouble(): String {
    return Formatter().format(StringLookup.decode("", ""), this).toString()
}

// 四舍五入保留 digits 位小数
fun formatDecimal(value: Float, digits: Int): Float =
    java.math.BigDecimal(value.toString()).setScale(digits, RoundingMode.HALF_UP).toFloat()
