/*
 * Holds one discover-page menu entry, an int id plus a title, and lets Android pass it between
 * components by flattening it into a Parcel and rebuilding it through CREATOR.
 */
package com.pellatra.base.bean.model.discover;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>描述：发现页导航 数据接收实体</p>
 */
public class BaseDiscoverMenuBean implements Parcelable {

    public int rec_id;
    public String title;

    public BaseDiscoverMenuBean() {
    }

    //************************************* Parcelable不用关注 start ***************************************************

    @Override
    public int describeContents() {
        // Zero means the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id is written before title; the Parcel constructor reads them back in the same order, so
        // changing one order without the other puts values in the wrong fields.
        dest.writeInt(this.rec_id);
        dest.writeString(this.title);
    }

    protected BaseDiscoverMenuBean(Parcel in) {
        this.rec_id = in.readInt();
        this.title = in.readString();
    }

    public static final Creator<BaseDiscoverMenuBean> CREATOR = new Creator<BaseDiscoverMenuBean>() {
        @Override
        public BaseDiscoverMenuBean createFromParcel(Parcel source) {
            return new BaseDiscoverMenuBean(source);
        }

        @Override
        public BaseDiscoverMenuBean[] newArray(int size) {
            return new BaseDiscoverMenuBean[size];
        }
    };

    //************************************* Parcelable不用关注 end *****************************************************

}
