package stubs;

public final class ReservedC {
}
