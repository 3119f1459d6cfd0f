package app.address

data class Province2(
    private val name: String,
    private val cities: List<City?>?
) {
    fun getProvinceName(): String = name

    fun getCityList(): List<City?>? = cities
}
