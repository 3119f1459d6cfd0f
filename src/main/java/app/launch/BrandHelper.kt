/*
 * Maps the device manufacturer to a brand key, checks a referrer's host against that key, and
 * starts an activity whose action is the package name plus a suffix.
 */
package app.launch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.util.StringDecoder.decode

object BrandHelper {

    fun getBrandKey(): String? {
        return when (Build.MANUFACTURER.lowercase()) {
            decode("", "") -> decode("", "")
            decode("", "") -> decode("", "")
            decode("", "") -> decode("", "")
            decode("", "") -> decode("", "")
            else -> null
        }
    }

    fun isReferrerFromBrand(referrer: Uri?): Boolean {
        // False when the referrer or its host is null, or when the manufacturer maps to no key.
        return referrer?.host != null && referrer.host == getBrandKey()
    }

    fun launchBrandActivity(context: Context, startReference: String?) {
        val brandIntent = Intent(context.packageName + decode("", "")).apply {
            addCategory(decode("", ""))
            startReference?.let {
                putExtra(decode("", ""), it)
            }
            // Needed because the context passed in may not be an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(brandIntent)
    }

}
