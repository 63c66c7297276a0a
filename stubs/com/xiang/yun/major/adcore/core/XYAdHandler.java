// Stand-in for the maker ad SDK's ad handler (SDK not available): the type that ad items carry.
package com.xiang.yun.major.adcore.core;

public class XYAdHandler {
}
