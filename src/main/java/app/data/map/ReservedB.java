package app.data.map;

public final class ReservedB {
}
