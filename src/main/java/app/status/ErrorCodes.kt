package app.status

object ErrorCodes {
    const val CODE_1 = 1
    const val CODE_2 = 2
    const val CODE_3 = 3
    const val CODE_4 = 4
    const val CODE_5 = 5
    const val CODE_6 = 6
    const val CODE_7 = 7
    const val CODE_8 = 8
    const val CODE_9 = 9
    const val CODE_10 = 10
    const val CUSTOM_CODE_1000 = 1000
    const val CUSTOM_CODE_1001 = 1001
    const val CUSTOM_CODE_1002 = 1002
    const val CUSTOM_CODE_1003 = 1003

    /**
     * Returns true if the given platform code is greater than 1000,
     * or false if it is 1000 or below, or null.
     */
    fun isCustomCode(platformCode: Int?): Boolean = (platformCode ?: Int.MIN_VALUE) > 1000
}
