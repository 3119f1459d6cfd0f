package stubs;

public final class ReservedB {
}
