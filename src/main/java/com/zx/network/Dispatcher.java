package com.zx.network;

import java.util.ArrayDeque;
import java.util.Deque;

/** The calls of an HttpClient that are running. */
public class Dispatcher {
    public final Deque<RequestCall> runningSyncCalls = new ArrayDeque<>();

    public synchronized void finished(Deque<RequestCall> calls, RequestCall call, boolean promote) {
        calls.remove(call);
    }
}
