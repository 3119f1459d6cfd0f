/*
 * Wraps a single Long timestamp, used as an API response's payload.
 */
package app.api.response

data class Timestamp(val timestamp: Long)
