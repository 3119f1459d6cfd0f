/*
 * Holds one API response: an optional code, an optional message and an optional Location2 payload.
 */
package api.signedrequest

data class ApiResult(
    val code: Int?,
    val msg: String?,
    val data: Location2?
)
