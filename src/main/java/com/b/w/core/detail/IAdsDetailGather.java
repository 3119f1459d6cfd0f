package com.b.w.core.detail;

import java.util.Map;

// Reads the details of one SDK's ad object into a map (null when they can't be had)
public interface IAdsDetailGather<T> {
    Map gather(T ad);
}
