package ad.ks.config;

public final class KsEmptyHolder {
}
