// Stand-in for AndroidPicker's County (cn.qqtheme.framework.entity, not served on Maven Central).
package cn.qqtheme.framework.entity;

public class County extends Area {
}
