/*
 * Fixes the ApiError code at -7003 with a looked-up message text.
 */
package ads.baidu.error

import app.util.StringLookup

class ApiError7003 : ApiError(-7003, StringLookup.decode("", ""))
