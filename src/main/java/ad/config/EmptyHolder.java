/*
 * Empty final class with no members, fields or methods.
 */
package ad.config;

public final class EmptyHolder {
}
