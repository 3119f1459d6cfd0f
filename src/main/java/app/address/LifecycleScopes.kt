/*
 * Checks that one lifecycle owner is present, then returns a second owner's coroutine scope. If
 * the check fails, it throws with a message decoded from two keys.
 */
package app.address

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.util.StringDecoder

internal object LifecycleScopes {
    // Fails with the decoded text as message when owner is null.
    @JvmStatic
    fun lifecycleScopeOf(keyA: String, keyB: String, owner: LifecycleOwner?, scopeOwner: LifecycleOwner): LifecycleCoroutineScope {
        val message = StringDecoder.decode(keyA, keyB)
        if (owner == null) {
            throw NullPointerException("$message must not be null")
        }
        // The scope comes from scopeOwner, while owner is only null-checked.
        return scopeOwner.lifecycleScope
    }
}
