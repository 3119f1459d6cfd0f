/*
 * Holds 128 strings, each produced by one call to StringLookup.translate and exposed as a static
 * field to Java and Kotlin callers. All values are computed in declaration order while
 * StringConstants is being initialized. The first read of any one field therefore runs all 128
 * calls at once, not one call per field. After that, every read returns the stored result without
 * calling StringLookup again. Besides the strings, the companion keeps one shared StringConstants
 * object in instance.
 */
package app.activitytracking

import androidx.annotation.NonNull
import app.util.StringLookup

class StringConstants {
    // Every constant is resolved through StringLookup once, when the class is loaded.
    companion object {
        /**
         * instance is created before any translate call runs. The constructor is empty, so
         * creating it does not depend on any of the strings below.
         */
        @JvmField
        @NonNull
        val instance = StringConstants()
        @JvmField
        @NonNull
        val constant001 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant002 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant003 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant004 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant005 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant006 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant007 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant008 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant009 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant010 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant011 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant012 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant013 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant014 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant015 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant016 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant017 = StringLookup.translate("", "")
        /**
         * Each field is a public static final reference. Java callers cannot reassign it. Because
         * the value comes from a method call and is not a compile-time constant, callers read it
         * when they run and do not copy it into their own code when compiled.
         */
        @JvmField
        @NonNull
        val constant018 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant019 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant020 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant021 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant022 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant023 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant024 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant025 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant026 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant027 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant028 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant029 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant030 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant031 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant032 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant033 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant034 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant035 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant036 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant037 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant038 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant039 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant040 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant041 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant042 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant043 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant044 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant045 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant046 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant047 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant048 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant049 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant050 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant051 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant052 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant053 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant054 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant055 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant056 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant057 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant058 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant059 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant060 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant061 = StringLookup.translate("", "")
        /**
         * Numbering runs without gaps from constant001 to constant128, each declared with the same
         * two annotations. Renaming a field changes the static field name that Java callers link
         * against.
         */
        @JvmField
        @NonNull
        val constant062 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant063 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant064 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant065 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant066 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant067 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant068 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant069 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant070 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant071 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant072 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant073 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant074 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant075 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant076 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant077 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant078 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant079 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant080 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant081 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant082 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant083 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant084 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant085 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant086 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant087 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant088 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant089 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant090 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant091 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant092 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant093 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant094 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant095 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant096 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant097 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant098 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant099 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant100 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant101 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant102 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant103 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant104 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant105 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant106 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant107 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant108 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant109 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant110 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant111 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant112 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant113 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant114 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant115 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant116 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant117 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant118 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant119 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant120 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant121 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant122 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant123 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant124 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant125 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant126 = StringLookup.translate("", "")
        @JvmField
        @NonNull
        val constant127 = StringLookup.translate("", "")
        /**
         * This is the last translate call during initialization. The class counts as initialized
         * only after it returns, so every field added to the companion makes the first access to
         * any constant slower.
         */
        @JvmField
        @NonNull
        val constant128 = StringLookup.translate("", "")
    }
}
