/*
 * Holds an empty nested entry class with no members or behavior.
 */
package app.ad

class AdTypeHolder {
    class AdTypeEntry
}
