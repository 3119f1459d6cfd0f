/*
 * Works out which custom Android ROM the device runs and its version, using system properties read
 * by reflection, Build fields and a few package and settings lookups. getRomNameAndVersion tries a
 * fixed chain of boolean predicates. Most of them read properties through getSystemProperty. The
 * first predicate that holds picks a name and the property from which a version string is cut, and
 * the pair is logged and trimmed. The remaining static helpers check installed packages, exported
 * activities, entries in a secure setting and writable external storage, compare split version
 * strings and read a file into bytes. No method keeps state, so every call reads the device values
 * again.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import app.logging.Logger.AdLogger;
import app.util.StringDecoder;

public class RomDetector {
    /**
     * Null or empty names return false without asking the package manager. A name counts as
     * installed when getApplicationInfo does not throw NameNotFoundException.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            // Only the absence of the exception matters; the returned info is thrown away.
            context.getPackageManager().getApplicationInfo(packageName, 8192);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    // Writes a timestamp to the external storage root and reads it back.
    public static boolean isExternalStorageWritable() {
        // The millisecond stamp serves as both the file name and the file content, so the
        // read-back proves that the write and the read both worked.
        String stamp = "" + System.currentTimeMillis();
        File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + stamp);
        // A leftover file with the same name is removed first, so createNewFile and the comparison
        // start from an empty file.
        if (file.exists()) {
            file.delete();
        }
        BufferedReader bufferedReader = null;
        OutputStreamWriter outputStreamWriter = null;
        try {
            file.createNewFile();
            outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file));
            outputStreamWriter.write(stamp);
            // Closing here flushes the text before the read. The close in the finally block then
            // runs on an already closed writer, which has no effect.
            outputStreamWriter.close();
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            // Only an exact match of the first line counts, and the probe file is deleted before
            // returning true.
            if (stamp.equals(bufferedReader.readLine())) {
                if (file.exists()) {
                    file.delete();
                }
                return true;
            }
        } catch (Exception unused) {
        } finally {
            if (outputStreamWriter != null) {
                try {
                    outputStreamWriter.close();
                } catch (Exception ignored) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
        }
        // On a mismatch or any exception the probe file is removed, so a failed check leaves
        // nothing behind.
        if (file.exists()) {
            file.delete();
        }
        return false;
    }

    /**
     * Returns -1 unless Build.DISPLAY holds a decoded marker. Otherwise it builds a two-digit code
     * from the last character before a decoded separator and the first character after it. For
     * example, parts "x7" and "2y" give 7 * 10 + 2 = 72.
     */
    public static int getRomVersionCode() {
        String display = Build.DISPLAY;
        if (TextUtils.isEmpty(display) || !display.toLowerCase().contains(StringDecoder.decode("", ""))) {
            return -1;
        }
        // Spaces are stripped so that spacing in the display string does not shift the digit
        // positions.
        String compactDisplay = display.replaceAll(" ", "");
        int versionCode = -1;
        try {
            String[] parts = compactDisplay.toLowerCase().split(StringDecoder.decode("", ""));
            if (parts.length < 2) {
                return -1;
            }
            String first = parts[0];
            // A non-digit here, or an empty first part (substring(-1)), throws. The catch then
            // returns -1 because versionCode is still unset.
            versionCode = Integer.valueOf(first.substring(first.length() - 1));
            // If this second digit fails to parse, the catch returns the first digit alone, for
            // example 7 instead of 72.
            versionCode = versionCode * 10 + Integer.valueOf(parts[1].substring(0, 1)).intValue();
            return versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return versionCode;
        }
    }

    /**
     * The predicates run in this fixed order, and the first true one decides the branch, so later
     * checks are never evaluated. Reordering them can change the result on devices that match more
     * than one. An exception thrown by a predicate reaches the outer catch and yields an empty
     * name and version.
     */
    public static Pair<String, String> getRomNameAndVersion() {
        String romName;
        String romVersion;
        try {
            if (isFingerprintMatch()) {
                romName = StringDecoder.decode("", "");
                try {
                    // Drops the first character of the property. A null property throws, and the
                    // version becomes empty.
                    romVersion = getSystemProperty(StringDecoder.decode("", "")).substring(1);
                } catch (Exception unused) {
                    romVersion = "";
                }
            } else if (isReflectedValueMatched()) {
                romName = StringDecoder.decode("", "");
                try {
                    romVersion = getSystemProperty(StringDecoder.decode("", ""));
                } catch (Exception unused) {
                    romVersion = "";
                }
            } else if (hasSystemProperty()) {
                String systemProperty = getSystemProperty(StringDecoder.decode("", ""));
                String systemProperty2 = getSystemProperty(StringDecoder.decode("", ""));
                // The second property wins when set. Otherwise the first property supplies the
                // name from its head and the version from the part after the separator.
                if (!TextUtils.isEmpty(systemProperty2)) {
                    romName = StringDecoder.decode("", "");
                    romVersion = systemProperty2;
                } else if (!TextUtils.isEmpty(systemProperty)) {
                    String[] parts = systemProperty.split(StringDecoder.decode("", ""));
                    // Here the name comes from the property text itself rather than from a decoded
                    // constant.
                    romName = parts[0];
                    romVersion = "";
                    try {
                        if (parts.length > 1) {
                            romVersion = systemProperty.split(StringDecoder.decode("", ""))[1];
                        }
                    } catch (Exception unused) {
                    }
                } else {
                    romName = "";
                    romVersion = "";
                }
            } else if (isPropertyContains()) {
                // The name can be null when the property is absent. The trim on the return line
                // then throws, and the result becomes an empty pair.
                romName = getSystemProperty(StringDecoder.decode("", ""));
                try {
                    romVersion = getSystemProperty(StringDecoder.decode("", ""));
                    // On a failed split the unsplit value is kept.
                    try {
                        if (!TextUtils.isEmpty(romVersion)) {
                            // A value with no separator makes index 1 throw. An empty value falls
                            // back to another property instead of splitting.
                            romVersion = romVersion.split(StringDecoder.decode("", ""))[1];
                        } else {
                            romVersion = getSystemProperty(StringDecoder.decode("", ""));
                        }
                    } catch (Exception ignored) {
                    }
                } catch (Exception unused) {
                    romVersion = "";
                }
            } else if (isBrandOrManufacturerMatch()) {
                // The name joins a decoded prefix with Build.MODEL.
                romName = StringDecoder.decode("", "") + Build.MODEL;
                try {
                    String systemProperty = getSystemProperty(StringDecoder.decode("", ""));
                    // Keeps the value from the sixth character on, only for values longer than
                    // six. For example, "abcdefg" gives "fg", while a six-character value gives
                    // "".
                    romVersion = systemProperty.length() > 6 ? systemProperty.substring(5) : "";
                } catch (Exception unused) {
                    romVersion = "";
                }
            } else if (isRomPropertyPairMatched()) {
                romName = StringDecoder.decode("", "");
                try {
                    String systemProperty = getSystemProperty(StringDecoder.decode("", ""));
                    // Drops the first character of values longer than two. For example, "v12"
                    // gives "12", while "v1" gives "".
                    romVersion = systemProperty.length() > 2 ? systemProperty.substring(1) : "";
                } catch (Exception unused) {
                    romVersion = "";
                }
            } else if (isDisplayContainsAny()) {
                romName = StringDecoder.decode("", "");
                try {
                    String systemProperty = getSystemProperty(StringDecoder.decode("", ""));
                    String[] parts;
                    // Takes the second space-separated token. For example, "Name 3.1 beta" gives
                    // "3.1".
                    if (systemProperty.contains(" ") && (parts = systemProperty.split(" ")).length >= 2) {
                        romVersion = parts[1];
                    } else {
                        romVersion = "";
                    }
                } catch (Exception unused) {
                    romVersion = "";
                }
            } else if (isDisplayContainsEither()) {
                romName = StringDecoder.decode("", "");
                try {
                    String display = Build.DISPLAY;
                    if (display.contains(StringDecoder.decode("", ""))) {
                        // Cuts as many leading characters as the matched marker has. The rest of
                        // the display string is therefore the version only when the marker sits at
                        // its start.
                        romVersion = display.substring(StringDecoder.decode("", "").length(), display.length());
                    } else if (display.contains(StringDecoder.decode("", ""))) {
                        romVersion = display.substring(StringDecoder.decode("", "").length(), display.length());
                    } else {
                        romVersion = "";
                    }
                } catch (Exception unused) {
                    romVersion = "";
                }
            } else if (isRomDetected()) {
                romName = StringDecoder.decode("", "");
                try {
                    romVersion = getSystemProperty(StringDecoder.decode("", ""));
                } catch (Exception unused) {
                    romVersion = "";
                }
            } else if (isPropertyEqualAndOtherNotEqual()) {
                romName = StringDecoder.decode("", "");
                try {
                    romVersion = getSystemProperty(StringDecoder.decode("", ""));
                } catch (Exception unused) {
                    romVersion = "";
                }
            } else if (isPropertyEquals()) {
                romName = StringDecoder.decode("", "");
                try {
                    String systemProperty = getSystemProperty(StringDecoder.decode("", ""));
                    String[] parts;
                    // The version is the part after the separator, and only when the property is
                    // non-empty and contains that separator.
                    if (!TextUtils.isEmpty(systemProperty)
                            && systemProperty.contains(StringDecoder.decode("", ""))
                            && (parts = systemProperty.split(StringDecoder.decode("", ""))).length >= 2) {
                        romVersion = parts[1];
                    } else {
                        romVersion = "";
                    }
                } catch (Exception unused) {
                    romVersion = "";
                }
            } else if (isBrandContains()) {
                romName = StringDecoder.decode("", "");
                try {
                    romVersion = getSystemProperty(StringDecoder.decode("", ""));
                } catch (Exception unused) {
                    romVersion = "";
                }
            } else {
                romName = "";
                romVersion = "";
            }
        } catch (Exception unused) {
            romName = "";
            romVersion = "";
        }
        try {
            // The raw values are logged before trimming.
            AdLogger.INSTANCE.log(StringDecoder.decode("", "") + romName + StringDecoder.decode("", "") + romVersion);
            // A null version is mapped to "". A null name throws here, and the catch returns an
            // empty pair.
            return new Pair<>(romName.trim(), romVersion == null ? "" : romVersion.trim());
        } catch (Exception unused) {
            return new Pair<>("", "");
        }
    }

    // Reads a property by reflection; null when it is missing or the lookup fails.
    public static String getSystemProperty(String key) {
        String value = null;
        try {
            Class<?> cls = Class.forName(StringDecoder.decode("", ""));
            // The reflected method is static, so the receiver passed to invoke is ignored.
            Object result = cls.getMethod(StringDecoder.decode("", ""), String.class).invoke(cls, key);
            // Non-String results are discarded, so callers only ever see a String or null.
            if (result != null && (result instanceof String)) {
                value = (String) result;
            }
        } catch (Exception unused) {
        }
        return value;
    }

    /**
     * Build.DISPLAY must contain one of two decoded markers. The same markers choose the prefix
     * cut in the display-based version branch.
     */
    public static boolean isDisplayContainsEither() {
        String display = Build.DISPLAY;
        return display.contains(StringDecoder.decode("", "")) || display.contains(StringDecoder.decode("", ""));
    }

    /**
     * The first property must equal a decoded value after lowercasing. Then either a second
     * property must be non-empty or a third property must contain a marker. The local variable is
     * reused for the third lookup.
     */
    public static boolean isRomPropertyPairMatched() {
        String systemProperty = getSystemProperty(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(systemProperty)) {
            return false;
        }
        return StringDecoder.decode("", "").equals(systemProperty.toLowerCase()) && (!TextUtils.isEmpty(getSystemProperty(StringDecoder.decode("", ""))) || ((systemProperty = getSystemProperty(StringDecoder.decode("", ""))) != null && systemProperty.contains(StringDecoder.decode("", ""))));
    }

    /**
     * Needs an exact lowercase match on one property and a lowercase prefix on another; an empty
     * first property returns false at once.
     */
    public static boolean isRomPropertyPrefixMatched() {
        String systemProperty = getSystemProperty(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(systemProperty)) {
            return false;
        }
        return StringDecoder.decode("", "").equals(systemProperty.toLowerCase()) && !TextUtils.isEmpty(systemProperty = getSystemProperty(StringDecoder.decode("", ""))) && systemProperty.toLowerCase().startsWith(StringDecoder.decode("", ""));
    }

    /**
     * Same structure as isRomPropertyPrefixMatched, applied to its own decoded keys and prefix.
     */
    public static boolean isRomPropertyPrefixMatchedAlt() {
        String systemProperty = getSystemProperty(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(systemProperty)) {
            return false;
        }
        return StringDecoder.decode("", "").equals(systemProperty.toLowerCase()) && !TextUtils.isEmpty(systemProperty = getSystemProperty(StringDecoder.decode("", ""))) && systemProperty.toLowerCase().startsWith(StringDecoder.decode("", ""));
    }

    /**
     * True for any non-empty value, whatever its content.
     */
    public static boolean hasSystemProperty() {
        return !TextUtils.isEmpty(getSystemProperty(StringDecoder.decode("", "")));
    }

    /**
     * Looks only at the text before the first separator and checks whether it ends with either of
     * two suffixes. A missing or empty property, or one without the separator, gives false.
     */
    public static boolean isPropertyHeadSuffixMatched() {
        String systemProperty = getSystemProperty(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(systemProperty)) {
            return false;
        }
        int separator = systemProperty.indexOf(StringDecoder.decode("", ""));
        if (separator < 0) {
            return false;
        }
        String head = systemProperty.substring(0, separator);
        return head.endsWith(StringDecoder.decode("", "")) || head.endsWith(StringDecoder.decode("", ""));
    }

    public static boolean isDisplayContainsAny() {
        String display = Build.DISPLAY;
        return display.contains(StringDecoder.decode("", "")) || display.contains(StringDecoder.decode("", ""));
    }

    /**
     * The null check matters because getSystemProperty returns null on failure. Matching is done
     * on the lowercased value.
     */
    public static boolean isPropertyContains() {
        String systemProperty = getSystemProperty(StringDecoder.decode("", ""));
        return systemProperty != null && systemProperty.toLowerCase().contains(StringDecoder.decode("", ""));
    }

    /**
     * Calls a no-argument static method by reflection and compares its toString ignoring case. A
     * missing class or method, or a null result, is caught as a Throwable and gives false.
     */
    public static boolean isReflectedValueMatched() {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode("", ""));
            return StringDecoder.decode("", "").equalsIgnoreCase(cls.getMethod(StringDecoder.decode("", "")).invoke(cls).toString());
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Both properties must be non-empty and equal their exact decoded values; the comparison is
     * case-sensitive.
     */
    public static boolean isTwoPropertiesEqual() {
        try {
            String systemProperty = getSystemProperty(StringDecoder.decode("", ""));
            String systemProperty2 = getSystemProperty(StringDecoder.decode("", ""));
            return !TextUtils.isEmpty(systemProperty) && systemProperty.equals(StringDecoder.decode("", "")) && !TextUtils.isEmpty(systemProperty2) && systemProperty2.equals(StringDecoder.decode("", ""));
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * The first property must match exactly, while the second must be empty or differ from its
     * decoded value.
     */
    public static boolean isPropertyEqualAndOtherNotEqual() {
        try {
            String systemProperty = getSystemProperty(StringDecoder.decode("", ""));
            String systemProperty2 = getSystemProperty(StringDecoder.decode("", ""));
            if (TextUtils.isEmpty(systemProperty) || !systemProperty.equals(StringDecoder.decode("", ""))) {
                return false;
            }
            return TextUtils.isEmpty(systemProperty2) || !systemProperty2.equals(StringDecoder.decode("", ""));
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Resolves the explicit component through the application-wide context, not through a caller's
     * context. It returns false when either name is empty or nothing resolves.
     */
    public static boolean isActivityExported(String pkgName, String activityName) {
        if (TextUtils.isEmpty(pkgName) || TextUtils.isEmpty(activityName)) {
            return false;
        }
        PackageManager packageManager = AppContext.INSTANCE.requireContext().getPackageManager();
        Intent intent = new Intent();
        intent.setClassName(pkgName, activityName);
        ResolveInfo info = packageManager.resolveActivity(intent, 0);
        if (info == null) {
            return false;
        }
        // The activity must be exported, and the application-wide default permission must be
        // unset.
        return info.activityInfo.exported && info.activityInfo.applicationInfo.permission == null;
    }

    /**
     * True when the first property contains either marker, or when the second property has any
     * content.
     */
    public static boolean isRomDetected() {
        String systemProperty = getSystemProperty(StringDecoder.decode("", ""));
        String systemProperty2 = getSystemProperty(StringDecoder.decode("", ""));
        return (systemProperty != null && (systemProperty.contains(StringDecoder.decode("", "")) || systemProperty.contains(StringDecoder.decode("", "")))) || (systemProperty2 != null && systemProperty2.length() > 0);
    }

    public static boolean isVersionAtLeast10() {
        try {
            // A null or non-numeric property makes parsing throw, which reads as false.
            return Integer.valueOf(getSystemProperty(StringDecoder.decode("", ""))).intValue() >= 10;
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean isFingerprintMatch() {
        int i;
        try {
            String systemProperty = getSystemProperty(StringDecoder.decode("", ""));
            // An empty property yields 0 and still goes on to the fingerprint test. Only a value
            // whose tail after the first character is not an integer gives -1. For example, "V12"
            // passes, while "Vx" and "V" fail.
            i = !TextUtils.isEmpty(systemProperty) ? Integer.parseInt(systemProperty.substring(1)) : 0;
        } catch (Exception unused) {
            i = -1;
        }
        if (i == -1) {
            return false;
        }
        String fingerprint = Build.FINGERPRINT;
        // The fingerprint is lowercased before each of the three substring tests.
        return fingerprint.toLowerCase().contains(StringDecoder.decode("", "")) || fingerprint.toLowerCase().contains(StringDecoder.decode("", "")) || fingerprint.toLowerCase().contains(StringDecoder.decode("", ""));
    }

    public static boolean isVersionAtLeast5() {
        try {
            // The same parsing rules as isVersionAtLeast10 apply, with a threshold of 5.
            return Integer.valueOf(getSystemProperty(StringDecoder.decode("", ""))).intValue() >= 5;
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean isBrandContains() {
        // This brand test is case-sensitive, unlike the one in isBrandOrManufacturerMatch.
        return Build.BRAND.contains(StringDecoder.decode("", ""));
    }

    public static boolean isServiceEnabled(Context c, String serviceName) {
        // The component string is the package name joined directly to serviceName, so the caller
        // must supply any separator inside serviceName.
        return TextUtils.isEmpty(serviceName) ? false : isComponentInSecureSetting(c, StringDecoder.decode("", ""), c.getPackageName() + serviceName);
    }

    public static boolean isPropertyContainsAlt() {
        String systemProperty = getSystemProperty(StringDecoder.decode("", ""));
        return systemProperty != null && systemProperty.toLowerCase().contains(StringDecoder.decode("", ""));
    }

    public static boolean isPropertyEquals() {
        try {
            String systemProperty = getSystemProperty(StringDecoder.decode("", ""));
            return !TextUtils.isEmpty(systemProperty) && systemProperty.equals(StringDecoder.decode("", ""));
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean isBrandOrManufacturerMatch() {
        // Brand and manufacturer are compared ignoring case; the fingerprint is lowercased before
        // the contains test.
        return Build.BRAND.equalsIgnoreCase(StringDecoder.decode("", "")) || Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("", "")) || Build.FINGERPRINT.toLowerCase().contains(StringDecoder.decode("", ""));
    }

    public static boolean isComponentInSecureSetting(Context c, String key, String componentName) {
        String string = Settings.Secure.getString(c.getApplicationContext().getContentResolver(), key);
        if (!TextUtils.isEmpty(string)) {
            // The setting is split on a decoded separator, and only an exact, case-sensitive entry
            // match counts. A null or empty setting gives false.
            for (String entry : string.split(StringDecoder.decode("", ""))) {
                if (entry.equals(componentName)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Compares part by part. A longer part counts as greater, so "10" beats "9"; parts of equal
     * length compare lexicographically. Equal lists, or a list that is a prefix of the other
     * (parts [1,2,1] against [1,2]), give false. Null inputs throw.
     */
    public static boolean isVersionGreater(String srcVer, String dstVer) {
        String[] srcParts = srcVer.split(StringDecoder.decode("", ""));
        String[] dstParts = dstVer.split(StringDecoder.decode("", ""));
        int i = 0;
        while (true) {
            if (i >= srcParts.length || i >= dstParts.length) {
                break;
            }
            int result = srcParts[i].length() != dstParts[i].length() ? srcParts[i].length() - dstParts[i].length() : srcParts[i].compareTo(dstParts[i]);
            if (result != 0) {
                return result > 0;
            }
            i++;
        }
        return false;
    }

    // Returns the buffer as far as it was read, or null when it could not be allocated.
    public static byte[] readFileBytes(File file) {
        FileInputStream fileInputStream = null;
        FileChannel channel = null;
        byte[] bytes = null;
        try {
            fileInputStream = new FileInputStream(file);
            channel = fileInputStream.getChannel();
            // The buffer is sized from the channel before the single read, so a read error returns
            // a zero-filled array of file length. A missing file throws before allocation and
            // leaves the result null.
            bytes = new byte[(int) channel.size()];
            channel.read(ByteBuffer.wrap(bytes));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The channel and the stream are each closed when opened, and close errors are ignored
            // so both closes run.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException unused) {
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException unused) {
                }
            }
        }
        return bytes;
    }
}
