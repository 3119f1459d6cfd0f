/*
 * Mutable data holder pairing one question string with its answer string.
 */
package app.home.tab

data class QaPair(
    var question: String,
    var answer: String
)
