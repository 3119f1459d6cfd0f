// Stand-in for the request-signing library com.google.okhtp3ex (not served by any registry):
// decode() gives the key that the server's answers are AES-encrypted with, and HeartBeat signs a
// request as the hex MD5 of its sorted parameters ("k=v" joined by '&') and that key. The key is
// a setting, the system property okhtp3ex.key (16 characters), shared with the stand-in server;
// unset, the stand-in's own key is used.
package com.google.okhtp3ex;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;

public final class Entry {
    private Entry() {
    }

    public static String decode() {
        return System.getProperty("okhtp3ex.key", "stand-in-aes-key");
    }

    public static String HeartBeat(Context context, SortedMap<String, Object> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            text.append(param.getKey()).append('=').append(param.getValue()).append('&');
        }
        text.append("key=").append(decode());
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
