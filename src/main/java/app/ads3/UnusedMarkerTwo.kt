/*
 * Declares an empty class with no members or behaviour.
 */
package app.ads3

class UnusedMarkerTwo
