/*
 * Wraps a list of LevelRate entries and hands the same list back on request.
 */
package app.wallet.withdraw

data class PageList(
    private val pages: List<LevelRate>
) {

    fun getPageEntries(): List<LevelRate> {
        return pages;
    }

}
