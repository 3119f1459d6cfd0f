package app.build;

public final class ReservedB {
}
