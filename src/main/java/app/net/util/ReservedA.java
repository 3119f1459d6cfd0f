package app.net.util;

public final class ReservedA {
}
