/*
 * Builds a fixed set of question and answer pairs from looked-up strings and puts them in random
 * order once, when the view model is created, so that GuessFragment can read them by index.
 */
package neo.android.ctscroge.tjb.main

import android.app.Application
import app.home.tab.QaPair
import app.util.StringLookup
import com.b.w.mobile.ui.core.BaseViewModel

class GuessViewModel(application: Application) : BaseViewModel(application) {
    /**
     * shuffled() returns a new read-only List rather than the ArrayList, so items holds the
     * sixteen pairs in an order that stays the same for this view model's lifetime, and a fresh
     * instance gets a new order.
     */
    val items = arrayListOf(
        QaPair(StringLookup.decode("", ""), StringLookup.decode("", "")),
        QaPair(StringLookup.decode("", ""), StringLookup.decode("", "")),
        QaPair(StringLookup.decode("", ""), StringLookup.decode("", "")),
        QaPair(StringLookup.decode("", ""), StringLookup.decode("", "")),
        QaPair(StringLookup.decode("", ""), StringLookup.decode("", "")),
        QaPair(StringLookup.decode("", ""), StringLookup.decode("", "")),
        QaPair(StringLookup.decode("", ""), StringLookup.decode("", "")),
        QaPair(StringLookup.decode("", ""), StringLookup.decode("", "")),
        QaPair(StringLookup.decode("", ""), StringLookup.decode("", "")),
        QaPair(StringLookup.decode("", ""), StringLookup.decode("", "")),
        QaPair(StringLookup.decode("", ""), StringLookup.decode("", "")),
        QaPair(StringLookup.decode("", ""), StringLookup.decode("", "")),
        QaPair(StringLookup.decode("", ""), StringLookup.decode("", "")),
        QaPair(StringLookup.decode("", ""), StringLookup.decode("", "")),
        QaPair(StringLookup.decode("", ""), StringLookup.decode("", "")),
        QaPair(StringLookup.decode("", ""), StringLookup.decode("", ""))
    ).shuffled()
}
