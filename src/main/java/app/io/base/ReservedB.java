package app.io.base;

public final class ReservedB {
}
