// Stand-in for the maker's device-id SDK API (com.zx.sdk.api, not available): a listener the app registers
// for a marker; the SDK's Java side keeps it and calls none of its members.
package com.zx.sdk.api;

public interface ZXIDChangedListener {
}
