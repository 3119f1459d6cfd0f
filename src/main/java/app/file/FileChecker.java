package app.file;

import java.io.File;

/**
 * File existence checker.
 * Verifies if a file exists at the specified path.
 */
public final class FileChecker {

    public static boolean fileExists(String path) {
        // 构建 File 对象
        File file = new File(path);
        // 检查文件是否存在
        return file.exists();
    }
}
