package com.zhexinit.ov.common.query;

/** Stand-in for the private com.zhexinit.ov.common library: a paged query (page number from 1, page size, payload). */
public class PagerQuery<T> {
    private int current = 1;
    private int pageSize = 10;
    private T data;

    public int getCurrent() { return current; }
    public void setCurrent(int current) { this.current = current; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
