/*
 * Holds an optional province, city and county, plus latitude and longitude as nullable doubles.
 */
package api.signedrequest

data class Location2(
    val province: String?,
    val city: String?,
    val county: String?,
    val lat: Double?,
    val lon: Double?
)
