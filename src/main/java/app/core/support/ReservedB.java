package app.core.support;

public final class ReservedB {
}
