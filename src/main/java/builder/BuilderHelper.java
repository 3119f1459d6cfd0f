package builder;

// Appends the last value and the closing text, and returns the whole line
public final class BuilderHelper {
	private BuilderHelper() {
	}

	public static String appendValue(StringBuilder sb, Object value, String end) {
		return sb.append(value).append(end).toString();
	}
}
