/*
 * Wraps a novice flag that is fixed at construction and read back through isNovice.
 */
package app.bus

class NoviceState(private val novice: Boolean) {

    fun isNovice(): Boolean {
        return novice
    }
}
