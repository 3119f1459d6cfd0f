/*
 * Fixes the ApiError code at -7005 with a looked-up message text.
 */
package ads.baidu.error

import app.util.StringLookup

class ApiError7005 : ApiError(-7005, StringLookup.decode("", ""))
