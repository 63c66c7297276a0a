package com.zx.network;

import com.zx.sdk.api.ZXIDChangedListener;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

/** The app's id listeners by marker. */
public class IdChangeNotifier {
    public final ConcurrentHashMap<String, LinkedList<ZXIDChangedListener>> listeners = new ConcurrentHashMap<>();
}
