/*
 * Holds integer compile-time constants whose names repeat their values, so CODE_1024 equals 1024,
 * and callers inline them at compile time.
 */
package app.alnolix

/**
 * Numeric event codes.
 */
object EventCodes {
    /**
     * Values come in blocks with gaps between them: 1010–1014, 1020–1026, 1030–1031, 1040–1042,
     * 2000–2006, and 2100 alone.
     */
    const val CODE_1010 = 1010
    const val CODE_1011 = 1011
    const val CODE_1012 = 1012
    const val CODE_1013 = 1013
    const val CODE_1014 = 1014
    const val CODE_1020 = 1020
    const val CODE_1021 = 1021
    const val CODE_1022 = 1022
    const val CODE_1023 = 1023
    const val CODE_1024 = 1024
    const val CODE_1025 = 1025
    const val CODE_1026 = 1026
    const val CODE_1030 = 1030
    const val CODE_1031 = 1031
    const val CODE_1040 = 1040
    const val CODE_1041 = 1041
    const val CODE_1042 = 1042
    const val CODE_2000 = 2000
    const val CODE_2001 = 2001
    const val CODE_2002 = 2002
    const val CODE_2003 = 2003
    const val CODE_2004 = 2004
    const val CODE_2005 = 2005
    const val CODE_2006 = 2006
    const val CODE_2100 = 2100
}
