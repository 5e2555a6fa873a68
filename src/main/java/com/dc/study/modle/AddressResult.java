package com.dc.study.modle;

import cn.qqtheme.framework.entity.Province;

/**
 * Exam-area province tree (enroll/place): areaId, areaName,
 * cities[{areaId, areaName, counties[{areaId, areaName}]}]. It is a Province, so the list turned
 * back to JSON is what AddressPickTask reads.
 */
public class AddressResult extends Province {
}
