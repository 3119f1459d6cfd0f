/*
 * Fixes the ApiError code at -9001 with a looked-up message text.
 */
package ads.baidu.error

import app.util.StringLookup

class ApiError9001 : ApiError(-9001, StringLookup.decode("", ""))
