/*
 * Groups string constants in a singleton, each produced by StringDecoder.decode while the object
 * initializes. Kotlin initializes an object on its first access, so every property is computed
 * together at that moment, and later reads return the stored strings without calling the decoder
 * again.
 */
package app.task

import app.util.StringDecoder

/**
 * Holds decoded string constants.
 */
object TaskConstants {
    /**
     * Because initialization runs once for the whole object, an exception thrown by decode for any
     * one property makes the first access to any property fail, not only this one.
     */
    val TASK_KEY_COUNTER = StringDecoder.decode("", "")

    val TASK_CONST_2 = StringDecoder.decode("", "")

    val TASK_CONST_3 = StringDecoder.decode("", "")

    val TASK_KEY_LIMIT = StringDecoder.decode("", "")

    val TASK_CONST_5 = StringDecoder.decode("", "")

    val TASK_CONST_6 = StringDecoder.decode("", "")

    val TASK_CONST_7 = StringDecoder.decode("", "")

    val TASK_CONST_8 = StringDecoder.decode("", "")

    val TASK_CONST_9 = StringDecoder.decode("", "")

    val TASK_CONST_10 = StringDecoder.decode("", "")

    val TASK_CONST_11 = StringDecoder.decode("", "")

    val TASK_CONST_12 = StringDecoder.decode("", "")

    val TASK_CONST_13 = StringDecoder.decode("", "")

    val TASK_CONST_14 = StringDecoder.decode("", "")

    val TASK_CONST_15 = StringDecoder.decode("", "")

    val TASK_CONST_16 = StringDecoder.decode("", "")

    val TASK_CONST_17 = StringDecoder.decode("", "")

    val TASK_CONST_18 = StringDecoder.decode("", "")

    val TASK_CONST_19 = StringDecoder.decode("", "")

    val TASK_CONST_20 = StringDecoder.decode("", "")

    val TASK_CONST_21 = StringDecoder.decode("", "")

    val TASK_CONST_22 = StringDecoder.decode("", "")

    val TASK_CONST_23 = StringDecoder.decode("", "")

    val TASK_CONST_24 = StringDecoder.decode("", "")

    val TASK_CONST_25 = StringDecoder.decode("", "")

    val TASK_CONST_26 = StringDecoder.decode("", "")

    val TASK_CONST_27 = StringDecoder.decode("", "")

    val TASK_CONST_28 = StringDecoder.decode("", "")

    val TASK_CONST_29 = StringDecoder.decode("", "")
}
