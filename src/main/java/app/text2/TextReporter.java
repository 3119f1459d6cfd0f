/*
 * Decodes the text with the key and passes the result to the error reporter.
 */
package app.text2;

import app.common.ToastUtils;

import report.ErrorReporter;

import app.util.StringDecoder;

public final class TextReporter {
    public static void dispatchText(String text, String key, ToastUtils toastUtils) {
        String decoded = StringDecoder.decode(text, key);
        ErrorReporter.report(decoded);
    }
}
