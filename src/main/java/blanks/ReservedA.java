package blanks;

public final class ReservedA {
}
