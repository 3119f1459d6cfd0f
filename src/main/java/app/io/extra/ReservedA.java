package app.io.extra;

public final class ReservedA {
}
