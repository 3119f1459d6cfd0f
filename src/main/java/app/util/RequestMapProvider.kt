/*
 * Supplies a new, empty mutable map on each call, for both request headers and params.
 */
package app.util

import adreport.RequestMaps

class RequestMapProvider : RequestMaps {
    override fun createHeaders(): MutableMap<String, Any> = mutableMapOf()
    override fun createParams(): MutableMap<String, Any> = mutableMapOf()
}
