/*
 * Fixes the ApiError code at -7001 with a looked-up message text.
 */
package ads.baidu.error

import app.util.StringLookup

class ApiError7001 : ApiError(-7001, StringLookup.decode("", ""))
