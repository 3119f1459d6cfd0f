/*
 * Fixes the ApiError code at -9006 with a looked-up message text.
 */
package ads.baidu.error

import app.util.StringLookup

class ApiError9006 : ApiError(-9006, StringLookup.decode("", ""))
