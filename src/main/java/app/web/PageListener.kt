/*
 * Callback contract for page start, finish, title and error events from web clients.
 */
package app.web

interface PageListener {

    fun onPageStarted(url:String?)

    fun onPageFinished(url:String?)

    fun onTitleReceived(title:String?)

    fun onError(e:Exception)

}
