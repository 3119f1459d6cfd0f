package velmera;

import app.util.StringDecoder;

// Appends a field's value, its closing quote and the (hidden) label of the next field
public final class StringBuilderHelper {
	private StringBuilderHelper() {
	}

	public static StringBuilder appendPart(StringBuilder sb, Object value, char end, String text, String key) {
		return sb.append(value).append(end).append(StringDecoder.decode(text, key));
	}
}
