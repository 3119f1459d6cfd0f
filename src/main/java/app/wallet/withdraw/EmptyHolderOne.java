/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.wallet.withdraw;

public final class EmptyHolderOne {
}
