package com.test.rommatch.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.DecodedStrings;

/** The permission list page: answers its caller whether the permissions were granted. */
public class PermissionListActivity extends AppCompatActivity {

    public static boolean permissionDoneFlag;

    private boolean fromGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromGuide = getIntent().getBooleanExtra(DecodedStrings.FIRST_VALUE, false);
    }

    public boolean getFromGuide() {
        return fromGuide;
    }

    public void finishWithResult(boolean success) {
        setResult(success ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
