/*
 * Fixes the ApiError code at -9004 with a looked-up message text.
 */
package ads.baidu.error

import app.util.StringLookup

class ApiError9004 : ApiError(-9004, StringLookup.decode("", ""))
