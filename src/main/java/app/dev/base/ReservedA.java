package app.dev.base;

public final class ReservedA {
}
