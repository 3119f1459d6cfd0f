/*
 * Copies, deletes and opens local files through stateless helpers on one object. copyFile streams
 * bytes from src to dest through a 1 KB buffer. deleteFileByPath rejects blank paths and then
 * hands off to deleteFile. openFile builds an Intent whose action and MIME type come from
 * StringLookup.decode, picks the type with the first TextMatch.contains check that matches the
 * path, and starts it as a new task.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.logging.Logger.AdLogger
import app.text.TextMatch
import app.util.StringLookup
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileUtils {

    /*** 文件 从 src 拷贝到 dest 未读取权限 返回false
     * @Param overWrite 目标地址存在的时候是否 覆盖
     */
    @JvmStatic
    fun copyFile(src: File, dest: File, overWrite: Boolean): Boolean {
        // Returns true only when src is an existing, readable regular file and the whole copy
        // finished. A missing or unreadable source, an existing dest with overWrite false, or any
        // exception gives false.
        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null
        try {
            if (src.exists() && src.canRead() && src.isFile) {
                // The result of mkdirs is not checked. If the directory still cannot be made,
                // FileOutputStream below throws, and the catch turns that into false.
                if (!dest.parentFile.exists()) {
                    dest.parentFile.mkdirs()
                }
                // With overWrite false an existing dest is left as it is. With true it is deleted
                // before any byte is written, so a copy that fails after this point leaves no old
                // dest behind.
                if (dest.exists()) {
                    if (!overWrite) return false
                    dest.delete()
                }
                fis = FileInputStream(src)
                fos = FileOutputStream(dest)
                val bytes = ByteArray(1024)
                var t: Int
                // read returns -1 at end of stream, and the loop stops on any value not above 0.
                // For example, a 2500-byte file typically arrives as reads of 1024, 1024 and 452
                // bytes, each written with exactly that length.
                while (fis.read(bytes).also { t = it } > 0) {
                    fos.write(bytes, 0, t)
                }
                fos.close()
                fis.close()
                return true
            } else {
                return false
            }

        } catch (e: Exception) {
            // The exception is logged through AdLogger with both absolute paths and then
            // swallowed, so control falls through to the final return false.
            AdLogger.logError(
                StringLookup.decode("", ""),
                StringLookup.decode("", "") + src.absolutePath +
                        StringLookup.decode("", "") + dest.absolutePath +
                        StringLookup.decode("", ""),
                e
            )
        }
        return false
    }


    /**
     * Null gives false. A path that does not exist counts as already deleted and gives true. An
     * existing regular file gives the result of delete(). An existing directory or other non-file
     * reaches the final false and is left untouched.
     */
    fun deleteFile(file: File?): Boolean {
        if (file == null) {
            return false
        } else {
            if (file.exists()) {
                if (file.isFile) {
                    return file.delete()
                }
            } else {
                return true
            }
        }
        return false
    }

    fun deleteFileByPath(filePath: String?): Boolean {
        // Null, empty or whitespace-only paths return false here, so they never reach deleteFile's
        // branch that returns true for a missing file.
        if (filePath.isNullOrBlank()) return false
        return deleteFile(File(filePath))
    }



    fun openFile(context: Context, url: File) {
        // Uri.fromFile builds a file-scheme Uri directly from the File.
        val uri = Uri.fromFile(url)
        val intent = Intent(StringLookup.decode("", ""))
        // Each check matches the file path against an encoded pattern and picks an encoded MIME type
        val path = url.toString()
        if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else if (TextMatch.contains("", "", path, "", "", path, false, 2, null)) {
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        } else {
            // This type is used only when none of the checks above matched.
            intent.setDataAndType(uri, StringLookup.decode("", ""))
        }
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such as
        // an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Any exception from startActivity, such as no app able to handle the intent, is
        // swallowed. The caller gets no sign that the file did not open.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
        }

    }

}
