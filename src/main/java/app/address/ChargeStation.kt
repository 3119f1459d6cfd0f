/*
 * Holds one charging station: name, address and phone are private and read only through getters,
 * while the collect flag stays public and mutable.
 */
package app.address

data class ChargeStation(
    private val name: String,
    private val address: String,
    private val phoneNum: String,
    var collect: Boolean
) {
    fun getAddressText(): String {
        return address
    }

    fun getStationName(): String {
        return name
    }

    fun getPhone(): String {
        return phoneNum
    }

    // Stations match by name, address and phone; the collect flag is ignored.
    override fun equals(other: Any?): Boolean {
        var equal = false
        // A null or non-ChargeStation argument leaves equal false, so this never throws.
        if (other != null && other is ChargeStation) {
            if (other.name == name && other.address == address && other.phoneNum == phoneNum) {
                equal = true
            }
        }
        return equal
    }
}
