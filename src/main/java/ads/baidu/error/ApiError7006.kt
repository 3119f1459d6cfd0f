/*
 * Fixes the ApiError code at -7006 with a looked-up message text.
 */
package ads.baidu.error

import app.util.StringLookup

class ApiError7006 : ApiError(-7006, StringLookup.decode("", ""))
