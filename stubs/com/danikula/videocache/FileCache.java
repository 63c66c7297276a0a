// Stand-in for AndroidVideoCache's FileCache: a video's cached bytes, the temp file until complete.
package com.danikula.videocache;

import java.io.File;

public class FileCache {
    public final File file;
    private final File completeFile;

    public FileCache(File completeFile, File tempFile) {
        this.completeFile = completeFile;
        this.file = completeFile.exists() ? completeFile : tempFile;
    }

    public long available() {
        return file.length();
    }

    public boolean isCompleted() {
        return completeFile.exists();
    }
}
