/*
 * Wraps a nullable list whose entries may also be null.
 */
package ZalvaNex

class AudioList(
    var list: List<AudioItem?>?
)
