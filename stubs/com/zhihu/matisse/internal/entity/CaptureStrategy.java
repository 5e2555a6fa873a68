// Stand-in for Matisse's internal.entity.CaptureStrategy (not served): where camera shots go (public storage or
// not) and the FileProvider authority for them.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
