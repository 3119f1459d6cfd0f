/*
 * Tick callback that discards each countdown second, for callers that need only the finish.
 */
package com.b.w.mobile.ui.core.novice

object IntStepIgnorer : (Int) -> Unit {

    override fun invoke(second: Int) = Unit

}
