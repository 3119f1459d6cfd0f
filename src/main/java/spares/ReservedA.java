package spares;

public final class ReservedA {
}
