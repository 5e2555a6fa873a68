// Stand-in for AndroidPicker's Area (cn.qqtheme.framework.entity, not served on Maven Central): the
// id and name shared by Province, City and County; Gson fields areaId, areaName.
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
