package com.google.android.gms.common.internal;

import java.util.ArrayList;

/** Stand-in for BaseGmsClient's internals ConnectionRecord reaches: j, its private list of callback records. */
public class a_2 {
    public final ArrayList<Object> j = new ArrayList<>();
}
