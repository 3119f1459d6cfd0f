package app.time;

/**
 * Appends the current timestamp to a StringBuilder.
 */
public final class TimestampAppender {

    /**
     * 在原 StringBuilder 上追加当前系统时间戳
     *
     * @param sb 追加目标
     * @return 追加后的完整字符串
     */
    public static String appendTimestamp(StringBuilder sb) {
        // 追加系统当前时间毫秒值
        sb.append(System.currentTimeMillis());
        // 返回拼接完成的字符串
        return sb.toString();
    }
}
