/*
 * Final class with no members, so it holds no state or behavior.
 */
package app.ad.detail;

public final class FieldReflector {
}
