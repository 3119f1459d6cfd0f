package spares;

public final class ReservedB {
}
