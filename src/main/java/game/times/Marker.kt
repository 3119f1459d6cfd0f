/*
 * Empty internal class with no members or behavior.
 */
package game.times

internal class Marker
