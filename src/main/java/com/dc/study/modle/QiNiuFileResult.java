/*
 * An immutable pair of a url and a long totalSize. Both are fixed by the constructor, since
 * neither has a setter.
 */
package com.dc.study.modle;

/**
 * Client-built Qiniu upload result.
 */
public class QiNiuFileResult {
    private long totalSize;
    private String url;

    public QiNiuFileResult(String url, long totalSize) {
        this.url = url;
        this.totalSize = totalSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getUrl() {
        return url;
    }
}
