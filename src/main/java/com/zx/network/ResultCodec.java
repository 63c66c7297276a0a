package com.zx.network;

/** SecureResponseReader under the name NetworkProbe calls it by. */
public class ResultCodec extends SecureResponseReader {
}
