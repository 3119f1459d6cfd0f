/*
 * Fixes the ApiError code at -8001 with a looked-up message text.
 */
package ads.baidu.error

import app.util.StringLookup

class ApiError8001 : ApiError(-8001, StringLookup.decode("", ""))
