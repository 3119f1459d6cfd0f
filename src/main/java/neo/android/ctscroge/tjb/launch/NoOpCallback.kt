/*
 * Singleton no-argument callback whose invocation has no effect.
 */
package neo.android.ctscroge.tjb.launch

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
