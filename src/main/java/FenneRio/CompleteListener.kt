/*
 * Declares a single no-argument callback for signalling that some work has finished.
 */
package FenneRio

interface CompleteListener {
    fun completed()
}
