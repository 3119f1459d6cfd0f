package logging;

import app.logging.Logger;

// The logger the Java detail gatherer writes its errors to: the ad log
public final class LogHelper {
	public static final Logger.TaggedLogger logger = Logger.AdLogger.INSTANCE;

	private LogHelper() {
	}
}
