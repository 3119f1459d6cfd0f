/*
 * Holds a response's integer status code, its message and an optional timestamp payload.
 */
package app.api.response

data class ApiResponse(val code: Int, val message: String, val data: Timestamp?)
