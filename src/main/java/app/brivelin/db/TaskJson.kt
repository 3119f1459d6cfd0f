/*
 * Converts BriveLinDayTask to and from org.json objects. Each key comes from StringDecoder.decode.
 * The ten values are read in the same order and with the same types that taskToJson writes them.
 */
package app.brivelin.db

import app.util.StringLookup.StringDecoder
import org.json.JSONException
import org.json.JSONObject

// Returns null when the text is not valid JSON.
fun taskFromJson(json: String?): BriveLinDayTask? =
    try {
        // A null input is parsed as empty text, which JSONObject rejects, so the catch returns
        // null.
        val obj = JSONObject(json ?: "")
        // Arguments are positional, so their order must match the BriveLinDayTask constructor;
        // opt* calls fill missing keys with 0, false or an empty string instead of throwing.
        BriveLinDayTask(
            obj.optInt(StringDecoder.decode("", "")),
            obj.optInt(StringDecoder.decode("", "")),
            obj.optInt(StringDecoder.decode("", "")),
            obj.optBoolean(StringDecoder.decode("", "")),
            obj.optInt(StringDecoder.decode("", "")),
            obj.optString(StringDecoder.decode("", "")),
            obj.optInt(StringDecoder.decode("", "")),
            obj.optInt(StringDecoder.decode("", "")),
            obj.optBoolean(StringDecoder.decode("", "")),
            obj.optInt(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }

/**
 * The keys written here must match those read in taskFromJson, or a round trip loses fields.
 */
fun BriveLinDayTask.taskToJson(): JSONObject =
    JSONObject().also { obj ->
        obj.put(StringDecoder.decode("", ""), this.taskId)
        obj.put(StringDecoder.decode("", ""), this.day)
        obj.put(StringDecoder.decode("", ""), this.dayMode)
        obj.put(StringDecoder.decode("", ""), this.lockStatus)
        obj.put(StringDecoder.decode("", ""), this.taskType)
        obj.put(StringDecoder.decode("", ""), this.taskName)
        obj.put(StringDecoder.decode("", ""), this.progressTotal)
        obj.put(StringDecoder.decode("", ""), this.progressCurrent)
        obj.put(StringDecoder.decode("", ""), this.taskReceive)
        obj.put(StringDecoder.decode("", ""), this.reward)
    }
