package spares;

public final class ReservedC {
}
