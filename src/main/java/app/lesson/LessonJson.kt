/*
 * Converts between JSON and the Lesson and LessonList classes: parseLessonList parses each array
 * element through parseLesson, and the toJson extensions rebuild the same nesting. Keys come from
 * StringLookup.decode rather than literals.
 */
package app.lesson

import app.util.StringLookup

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// 从 JSON 字符串解析单个 Lesson 对象
fun parseLesson(json: String?): Lesson? {
    return try {
        // A null argument is replaced with text so the constructor never receives null; any
        // JSONException makes the function return null.
        val jsonObject = JSONObject(json ?: "")
        Lesson(
            jsonObject.optString(StringLookup.decode("", "")),
            jsonObject.optString(StringLookup.decode("", "")),
            jsonObject.optString(StringLookup.decode("", "")),
            jsonObject.optString(StringLookup.decode("", "")),
            jsonObject.optString(StringLookup.decode("", "")),    // 从 JSON 中读取字段
            jsonObject.optString(StringLookup.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }
}

// 从 JSON 字符串解析 LessonList 对象
fun parseLessonList(json: String?): LessonList? {
    return try {
        val jsonObject = JSONObject(json ?: "")
        // A missing or non-array value gives null here rather than an error, so the result is
        // LessonList(null).
        val itemsArray = jsonObject.optJSONArray(StringLookup.decode("", ""))
        val items = itemsArray?.let {
            (0 until it.length()).map { i ->
                val lessonJson = it.optJSONObject(i)
                parseLesson(lessonJson.toString())
            }
        }
        LessonList(items)
    } catch (e: JSONException) {
        null
    }
}

// Lesson 对象转为 JSONObject
fun Lesson.toJson(): JSONObject {
    val jsonObject = JSONObject()
    // org.json's put with a null value drops the key, so null fields are left out of the object.
    jsonObject.put(StringLookup.decode("", ""), title)
    jsonObject.put(StringLookup.decode("", ""), time)
    jsonObject.put(StringLookup.decode("", ""), img1)
    jsonObject.put(StringLookup.decode("", ""), img2)
    jsonObject.put(StringLookup.decode("", ""), mp3Url)   // 写入字段
    jsonObject.put(StringLookup.decode("", ""), level)
    return jsonObject
}

// 扩展函数：将 LessonList 转为 JSONObject
@Throws(JSONException::class)
fun LessonList.toJson(): JSONObject {
    val jsonObject = JSONObject()
    val jsonArray = JSONArray()
    // With null items the key still gets an empty array.
    items?.forEach { lesson ->
        jsonArray.put(lesson?.toJson())
    }
    jsonObject.put(StringLookup.decode("", ""), jsonArray)
    return jsonObject
}
