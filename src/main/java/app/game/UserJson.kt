package app.game

import app.util.StringDecoder

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

 fun parseUser(json: String): User? {
    return try {
        val jsonObject = JSONObject(json)
        User(
            name = jsonObject.optString(StringDecoder.decode("", "")),
            avatar = jsonObject.optString(StringDecoder.decode("", "")),
            cash = jsonObject.optLong(StringDecoder.decode("", "")),
            time = jsonObject.optString(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        null // Return null if parsing fails
    }
}

 fun parseUserResponse(json: String): UserResponse? {
    return try {
        val jsonObject = JSONObject(json)

        // Parse list of users
        val userList = jsonObject.optJSONArray(StringDecoder.decode("", ""))?.let { jsonArray ->
            ArrayList<User?>().apply {
                for (i in 0 until jsonArray.length()) {
                    val userJsonString = jsonArray.optJSONObject(i).toString()
                    add(parseUser(userJsonString))
                }
            }
        }

        val totalPurse = jsonObject.optJSONObject(StringDecoder.decode("", ""))?.let { purseObject ->
            parseTotalData(purseObject.toString())
        }

        UserResponse(
            users = userList,
            totalData = totalPurse
        )
    } catch (e: JSONException) {
        null // Return null if parsing fails
    }
}

// Extension function to convert User instance to JSON
fun User.toJson(): JSONObject {
    val jsonObject = JSONObject().apply {
        put(StringDecoder.decode("", ""), name)
        put(StringDecoder.decode("", ""), avatar)
        put(StringDecoder.decode("", ""), cash)
        put(StringDecoder.decode("", ""), time)
    }
    return jsonObject
}

// Extension function to convert UserResponse instance to JSON
fun UserResponse.toJson(): JSONObject {
    val jsonObject = JSONObject()

    // Convert list of users to JSON array
    val jsonArray = JSONArray().apply {
        users?.forEach { user ->
            val userJson = user?.toJson()
            put(userJson)
        }
    }
    jsonObject.put(StringDecoder.decode("", ""), jsonArray)

    // Add totalData if not null
    jsonObject.put(StringDecoder.decode("", ""), totalData?.toJson())

    return jsonObject
}

// Extension function to convert Purse instance to JSON
fun Purse.toJson(): JSONObject {
    val jsonObject = JSONObject().apply {
        put(StringDecoder.decode("", ""), count)
        put(StringDecoder.decode("", ""), money)
    }
    return jsonObject
}

 fun parseTotalData(json: String): Purse? {
    return try {
        val jsonObject = JSONObject(json)
        Purse(
            count = jsonObject.optInt(StringDecoder.decode("", "")),
            money = jsonObject.optInt(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        null // Return null if parsing fails
    }
}
