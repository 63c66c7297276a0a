// Stand-in for the Pangle SDK's bridge protocol (com.bykv.vk): an event sink called with an event id and its values.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int id, ValueSet values, Class<T> type);

    ValueSet values();
}
