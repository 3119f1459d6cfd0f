/*
 * Holds numeric modes equal to UrlWebClient's loadModel branches, plus log tag strings decoded
 * once when the object initializes.
 */
package app.web

import app.util.StringDecoder

object WebConstants {

    const val MODE_IN_PAGE = 0
    const val MODE_BLOCK = 1
    const val MODE_EXTERNAL = 2

    val TAG_PAGE = StringDecoder.decode("", "")
    val TAG_LINK = StringDecoder.decode("", "")
    val TAG_INTENT = StringDecoder.decode("", "")
    val TAG_ERROR = StringDecoder.decode("", "")
    val TAG_HIT = StringDecoder.decode("", "")


}
