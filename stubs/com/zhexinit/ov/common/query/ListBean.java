package com.zhexinit.ov.common.query;

import java.util.List;

/** Stand-in for the private com.zhexinit.ov.common library: one page of a list and the total count. */
public class ListBean<T> {
    private List<T> list;
    private long total;

    public List<T> getList() { return list; }
    public void setList(List<T> list) { this.list = list; }
    public long getTotal() { return total; }
    public void setTotal(long total) { this.total = total; }
}
