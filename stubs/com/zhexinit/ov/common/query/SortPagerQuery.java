package com.zhexinit.ov.common.query;

/** Stand-in for the private com.zhexinit.ov.common library: a paged query with a sort order. */
public class SortPagerQuery<T> extends PagerQuery<T> {
    private String sortOrder;

    public String getSortOrder() { return sortOrder; }
    public void setSortOrder(String sortOrder) { this.sortOrder = sortOrder; }
}
