/*
 * Wraps a single non-null flag string in an immutable value type.
 */
package app.wallet.withdraw

data class FlagHolder(val flag: String)
