/*
 * Sends protobuf messages as signed API calls and holds a set of decoded string constants.
 * buildSignature prints the message to JSON, flattens it into a key-sorted map, passes that map
 * and the app context to Entry.HeartBeat, and keeps the first 15 characters as the signature.
 * postRequest and postRequestRaw each compute that signature, then attach two headers before
 * executing the call with the same message. One header carries the package name and version code.
 * The other carries elapsed seconds followed by the signature. AppContext.context must be set
 * before signing or posting, or the `!!` checks throw NullPointerException.
 */
package api.signedrequest

import annotations.ApiNaming
import annotations.SensitiveField
import app.common.decryptBase64WithIv
import app.common.AppContext
import app.util.StringDecoder

import network.ApiCall
import network.RequestBuilder

import options.RequestOptions

import app.api.response.UsageTracker

import com.google.okhtp3ex.Entry
import com.google.protobuf.MessageOrBuilder
import com.google.protobuf.util.JsonFormat

import java.util.SortedMap

import okio.ByteString.Companion.encodeUtf8

import org.json.JSONObject

/**
 * 签名参数，请求参数
 */
object ApiRequestSigner {


    /**
     * Every constant in this object is decoded once, when the object is first initialised, by the
     * same StringDecoder.decode call pattern.
     */
    @JvmField
    val apiSecret = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    @SensitiveField
    val md5Salt = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    @ApiNaming(name = "TestBaseUrl")
    val testBaseUrl = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    @ApiNaming(name = "BaseFeeUrl")
    val baseFeeUrl = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val headerKey = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val tokenKey = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val channel = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val authScheme = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val timeZone = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val userAgent = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val defaultUrl = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val encodingName = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val sdkVersion = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val cacheKey = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val cipherKey = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val deviceId = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val sessionId = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val apiHost = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val loginPath = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val apiVersion = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val deviceSerial = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val buildNumber = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val localeTag = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val accountName = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val regionCode = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val languageTag = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val deviceBrand = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val contentType = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val platformName = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val osVersion = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val deviceModel = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val bundleId = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val appName = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val storeUrl = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val signatureSalt = StringDecoder.decode(
        "",
        ""
    )

    @JvmStatic
    fun decryptParam(value: String): String {
        // The value returned by Entry.decode() is passed straight to the decryptBase64WithIv
        // extension, so the result depends entirely on that pair.
        return value.decryptBase64WithIv(Entry.decode())
    }

    /**
     * 计算字符串的 MD5 摘要（小写 32 位，UTF-8 编码）。
     */
    @JvmStatic
    fun md5Hex(input: String): String? {
        val digest = input.encodeUtf8().md5()
        return digest.hex()
    }

    fun buildSignature(messageOrBuilder: MessageOrBuilder): String {

        // Default-value fields are included so that zero or empty fields still appear as keys.
        // Proto field names are kept as declared, instead of being converted to lowerCamelCase
        // JSON names.
        val printer = JsonFormat.printer()
            .includingDefaultValueFields()
            .preservingProtoFieldNames()

        val jsonString = printer.print(messageOrBuilder)

        // String keys sort in natural order, so the map's order is fixed whatever order the JSON
        // keys come in. For example, {"b":1,"a":"x"} becomes {a=x, b=1}.
        val params = sortedMapOf<String, Any>()

        val jsonObj = JSONObject(jsonString)
        // One specific key is treated as a nested object and its fields are merged into the top
        // level. getJSONObject throws JSONException if that key's value is not an object. A nested
        // key with the same name as a top-level key overwrites it or is overwritten, depending on
        // iteration order.
        jsonObj.keys().forEach { k ->
            if (k == StringDecoder.decode("", "")) {
                // 嵌套对象的字段直接并入参数
                val extraObj = jsonObj.getJSONObject(k)
                extraObj.keys().forEach { ek ->
                    params[ek] = extraObj.get(ek).toString()
                }
            } else {
                // Every value is stored as its toString text. A number 5 becomes "5", and nested
                // arrays or objects become their JSON text.
                params[k] = jsonObj.get(k).toString()
            }
        }

        // substring throws StringIndexOutOfBoundsException if the result of heartBeatSign is
        // shorter than 15 characters.
        val heartBeatSign = heartBeatSign(params).substring(0, 15)

        return heartBeatSign
    }

    /**
     * 由 Entry 根据参数计算签名
     */
    fun heartBeatSign(paramsMap: SortedMap<String, Any>): String {
        // Throws NullPointerException here if no context has been stored yet.
        val context = AppContext.context!!
        return Entry.HeartBeat(context, paramsMap)
    }

    /**
     * 核心请求方法
     */
    fun postRequest(apiMethod: String, messageOrBuilder: MessageOrBuilder): ApiCall {
        // The signature covers the same message that execute sends, so any change to the message
        // after this point would make the two disagree.
        val sign = buildSignature(messageOrBuilder)
        // getPackageInfo on the app's own package yields versionCode. The header then reads, for
        // example, "com.example.app:42".
        val pm = AppContext.context!!.packageManager
        // Elapsed milliseconds are divided by 1000 with integer division and the signature is
        // appended with no separator. For example, 12345 ms with signature S gives "12S".
        return RequestBuilder.newRequest(apiMethod)
            .withOptions(RequestOptions(null))
            .header(
                StringDecoder.decode("", ""),
                AppContext.context!!.packageName + ":" + pm.getPackageInfo(AppContext.context!!.packageName, 0).versionCode
            )
            .header(
                StringDecoder.decode("", ""),
                ((UsageTracker.getElapsedMillis() / 1000).toString()) + sign
            ).execute(messageOrBuilder)
    }

    /**
     * 核心请求方法
     */
    fun postRequestRaw(apiMethod: String, messageOrBuilder: MessageOrBuilder): ApiCall {
        // Identical to postRequest except that prepare() is called on the builder before the
        // options are applied.
        val sign = buildSignature(messageOrBuilder)
        val pm = AppContext.context!!.packageManager
        return RequestBuilder.newRequest(apiMethod)
            .prepare()
            .withOptions(RequestOptions(null))
            .header(
                StringDecoder.decode("", ""),
                AppContext.context!!.packageName + ":" + pm.getPackageInfo(AppContext.context!!.packageName, 0).versionCode
            )
            .header(
                StringDecoder.decode("", ""),
                ((UsageTracker.getElapsedMillis() / 1000).toString()) + sign
            ).execute(messageOrBuilder)
    }
}
