// Stand-in for the Pangle SDK's bridge protocol (com.bykv.vk): the values an event carries, by key.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
}
