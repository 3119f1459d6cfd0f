/*
 * Fixes the ApiError code at -9002 with a looked-up message text.
 */
package ads.baidu.error

import app.util.StringLookup

class ApiError9002 : ApiError(-9002, StringLookup.decode("", ""))
