package app.io.base;

public final class ReservedA {
}
