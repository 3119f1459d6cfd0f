/*
 * Fixes the ApiError code at -8002 with a looked-up message text.
 */
package ads.baidu.error

import app.util.StringLookup

class ApiError8002 : ApiError(-8002, StringLookup.decode("", ""))
