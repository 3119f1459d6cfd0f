/*
 * Groups a page's platform names, integer contents and nullable ad slots.
 */
package app.ads.config

data class PageConfig(
        val platformInfo: Map<Int, String>?,

        val contents: List<Int>?,

        val adList: List<AdSlot2?>?
)
