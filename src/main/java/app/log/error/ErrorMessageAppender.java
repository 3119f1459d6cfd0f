package app.log.error;

/**
 * 错误信息追加器
 */
public final class ErrorMessageAppender {

    /**
     * 从异常对象获取错误消息并追加到 StringBuilder
     *
     * @param throwable 异常对象
     * @param stringBuilder 目标 StringBuilder
     * @return 附加后的完整字符串
     */
    public static String appendErrorMessage(Throwable throwable, StringBuilder stringBuilder) {
        stringBuilder.append(throwable.getMessage());
        return stringBuilder.toString();
    }
}
