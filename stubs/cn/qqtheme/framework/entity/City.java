// Stand-in for AndroidPicker's City (cn.qqtheme.framework.entity, not served on Maven Central):
// an area with its counties (Gson field counties).
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class City extends Area {
    private List<County> counties = new ArrayList<>();

    public List<County> getCounties() {
        return counties;
    }
}
