/*
 * Fixes the ApiError code at -9007 with a looked-up message text.
 */
package ads.baidu.error

import app.util.StringLookup

class ApiError9007 : ApiError(-9007, StringLookup.decode("", ""))
