// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions2, not served on Maven Central):
// the outcome of a permission request; requestEachCombined emits one for the whole group.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
