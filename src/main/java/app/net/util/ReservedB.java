package app.net.util;

public final class ReservedB {
}
