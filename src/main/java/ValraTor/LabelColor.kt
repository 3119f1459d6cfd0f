/*
 * Immutable pairing of a label name with its background colour integer.
 */
package ValraTor

data class LabelColor(val name: String, val backgroundColor: Int)
