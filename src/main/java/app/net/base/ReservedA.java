package app.net.base;

public final class ReservedA {
}
