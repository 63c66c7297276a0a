// Stand-in for the maker's net-stat SDK speed sample: upload and download bytes per second.
package com.xm.netstat;

public class NetSpeed {
    private final long upload;
    private final long download;

    public NetSpeed(long upload, long download) {
        this.upload = upload;
        this.download = download;
    }

    public long getUpload() {
        return upload;
    }

    public long getDownload() {
        return download;
    }
}
