/*
 * Pairs a city name with its area names, which may be null.
 */
package app.address

data class CityAreas(val cityName: String, val areaList: List<String>?)
