package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.book.BookShelfResult;

public class BookShelfBooksUpdatePackage extends BasePackageBean {

    /**
     * The getter returns the stored reference, which is null until setResult runs.
     */
    @c_2("ResultData")
    private BookShelfResult result;

    public BookShelfResult getResult() {
        return result;
    }

    public void setResult(BookShelfResult result) {
        this.result = result;
    }

}
