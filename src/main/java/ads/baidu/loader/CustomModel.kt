/*
 * Wraps one string field, with equality, copy and toString supplied by the data class.
 */
package ads.baidu.loader

data class CustomModel(
    val customModel: String
)
