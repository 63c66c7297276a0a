// Stand-in for SmartRefreshLayout v1's header/footer spinner styles.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
