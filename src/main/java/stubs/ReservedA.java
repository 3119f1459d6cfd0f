package stubs;

public final class ReservedA {
}
