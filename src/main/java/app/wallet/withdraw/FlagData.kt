/*
 * Holds one flag string; toString prints a looked-up prefix, the flag and ")".
 */
package app.wallet.withdraw

import app.util.StringLookup

data class FlagData(val flag: String){
    override fun toString(): String {
        return "${StringLookup.decode("", "")}${flag})"
    }
}
