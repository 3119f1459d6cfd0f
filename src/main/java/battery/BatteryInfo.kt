/*
 * Holds one battery snapshot and derives ratios from it. Each derived ratio divides the charge
 * amount by a maximum, and every maximum scales a unit of capacity/3000 by a fixed factor.
 */
package battery

class BatteryInfo(
    @JvmField var health: Int,
    @JvmField var temperature: Float,
    @JvmField var voltage: Int,
    @JvmField var capacity: Double,
    @JvmField var total: Int,
    @JvmField var current: Int,
    @JvmField var status: Int
) {

    /**
     * The factors 400, 250, 320 and 350 set the four maxima; with capacity 3000 the unit is 1.0,
     * so the maxima are 400, 250, 320 and 350.
     */
    fun getMaxEnergy(): Float {
        return getCapacityUnit() * 400
    }

    fun getEnergyRatio(): Float {
        // When capacity is 0, both the charge amount and the maximum are 0, so this float division
        // and its siblings yield NaN rather than throwing.
        return getChargeAmount() / getMaxEnergy()
    }

    fun getVoltageRatio(): Float {
        return getChargeAmount() / getMaxCharge()
    }

    fun getCapacity(): Double {
        return capacity
    }

    fun getCurrent(): Int {
        return current
    }

    fun getChargeAmount(): Float {
        // Worked example: capacity 3000 and current 50 give 3000/100*50 = 1500, so getEnergyRatio
        // returns 1500/400 = 3.75.
        return (capacity.toFloat() / 100 * current.toFloat())
    }

    fun getMaxCharge(): Float {
        return getCapacityUnit() * 250
    }

    fun getHealth(): Int {
        return health
    }

    fun getMaxVoltage(): Float {
        return getCapacityUnit() * 320
    }

    fun getChargeRate(): Float {
        return getChargeAmount() / getMaxVoltage()
    }

    fun getCapacityUnit(): Float {
        return (capacity.toFloat() / 3000)
    }

    fun getStatus(): Int {
        return status
    }

    fun getTemperature(): Float {
        return temperature
    }

    fun getTotal(): Int {
        return total
    }

    fun getMaxCurrent(): Float {
        return getCapacityUnit() * 350
    }

    fun getDischargeRatio(): Float {
        return getChargeAmount() / getMaxCurrent()
    }

    fun getVoltage(): Int {
        return voltage
    }

    fun setCapacity(value: Double) {
        capacity = value
    }

    fun setCurrent(value: Int) {
        current = value
    }

    fun setHealth(value: Int) {
        health = value
    }

    fun setStatus(value: Int) {
        status = value
    }

    fun setTemperature(value: Float) {
        temperature = value
    }

    fun setTotal(value: Int) {
        total = value
    }

    fun setVoltage(value: Int) {
        voltage = value
    }

}
