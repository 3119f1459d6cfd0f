package app.data.map;

public final class ReservedA {
}
