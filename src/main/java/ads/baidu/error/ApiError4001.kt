/*
 * Fixes the ApiError code at -4001 with a looked-up message text.
 */
package ads.baidu.error

import app.util.StringLookup

class ApiError4001 : ApiError(-4001, StringLookup.decode("", ""))
