/*
 * A shared () -> Unit that does nothing when invoked.
 */
package neo.android.ctscroge.tjb.launch

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
