/*
 * Network firm ids used as keys in RewardVideoIdGatherer's class map; two of these ids map to the
 * same ad class.
 */
package adtypes;

public class RewardSourceIds {
	public static final int REWARD_SOURCE_TT = 15;
	public static final int REWARD_SOURCE_GDT = 8;
	public static final int REWARD_SOURCE_KS = 28;
	public static final int REWARD_SOURCE_BAIDU = 22;
	public static final int REWARD_SOURCE_TT_ALT = 46;
}
