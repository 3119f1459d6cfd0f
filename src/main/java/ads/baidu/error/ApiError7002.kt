/*
 * Fixes the ApiError code at -7002 with a looked-up message text.
 */
package ads.baidu.error

import app.util.StringLookup

class ApiError7002 : ApiError(-7002, StringLookup.decode("", ""))
