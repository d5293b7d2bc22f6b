package com.tencent.ysdk.module.icon.impl.memclean;

import java.util.ArrayList;

/**
 * Stand-in for YSDK's memory clean listener.
 */
public interface b {
    void a(long memFreed);

    void a(ArrayList arrayList);
}
