package fillers;

public final class ReservedA {
}
