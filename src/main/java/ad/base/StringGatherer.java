package ad.base;

// Reads one value (the request id) from one SDK's ad object (null when it can't be had)
public interface StringGatherer<T> {
    String gather(T ad);
}
