/*
 * Fixes the ApiError code at -9005 with a looked-up message text.
 */
package ads.baidu.error

import app.util.StringLookup

class ApiError9005 : ApiError(-9005, StringLookup.decode("", ""))
