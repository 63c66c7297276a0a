// Stand-in for the maker's ad web page: a plain page that shows an empty WebView.
package com.xiang.yun.major.adcore.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class XYWebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new WebView(this));
    }
}
