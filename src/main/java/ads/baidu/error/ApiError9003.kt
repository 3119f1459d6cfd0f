/*
 * Fixes the ApiError code at -9003 with a looked-up message text.
 */
package ads.baidu.error

import app.util.StringLookup

class ApiError9003 : ApiError(-9003, StringLookup.decode("", ""))
