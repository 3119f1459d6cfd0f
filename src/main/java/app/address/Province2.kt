/*
 * Pairs a province name with its nullable list of nullable cities.
 */
package app.address

data class Province2(
    private val name: String,
    private val cities: List<CityAreas?>?
) {
    fun getProvinceName(): String = name

    fun getCityList(): List<CityAreas?>? = cities
}
