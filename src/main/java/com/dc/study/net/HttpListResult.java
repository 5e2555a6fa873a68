package com.dc.study.net;

import java.util.List;

/**
 * One page of a paged list (the data of msg/page, bulletin/page, paper/page, ...).
 */
public class HttpListResult<T> {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }
}
