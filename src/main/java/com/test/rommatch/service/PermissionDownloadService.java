package com.test.rommatch.service;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.StoragePaths;

/**
 * Downloads the permission config file into the config directory, where PermissionConfigLoader reads it
 * before the bundled one.
 */
public class PermissionDownloadService {

    public static void start(Context context, String url, String fileName) {
        if (url == null || fileName == null) {
            return;
        }
        new Thread(() -> download(url, new File(StoragePaths.getConfigDirectory(), fileName))).start();
    }

    static void download(String url, File target) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
