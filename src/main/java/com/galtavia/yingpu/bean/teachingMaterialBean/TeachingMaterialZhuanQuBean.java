/*
 * Carries one teaching-material area entry as five Strings: an id, a title, two picture fields and
 * a description. Android can pass it between components through a Parcel. writeToParcel flattens
 * the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so the two must always change together.
 */
package com.galtavia.yingpu.bean.teachingMaterialBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 教学材料专区条目
 */
public class TeachingMaterialZhuanQuBean implements Parcelable {

    private String cid;
    private String class_title;
    private String class_pic;
    private String description;
    private String class_pic2;

    public TeachingMaterialZhuanQuBean() {
    }

    /**
     * Reads fields by position only. Swapping two readString calls, for example class_pic before
     * class_title, would silently put the picture value into the title.
     */
    public TeachingMaterialZhuanQuBean(Parcel in) {
        cid = in.readString();
        class_title = in.readString();
        class_pic = in.readString();
        description = in.readString();
        class_pic2 = in.readString();
    }

    /**
     * Android reads this static field by name to rebuild instances from a Parcel; newArray returns
     * an array of size nulls for the framework to fill.
     */
    public static final Creator<TeachingMaterialZhuanQuBean> CREATOR = new Creator<TeachingMaterialZhuanQuBean>() {
        @Override
        public TeachingMaterialZhuanQuBean createFromParcel(Parcel in) {
            return new TeachingMaterialZhuanQuBean(in);
        }

        @Override
        public TeachingMaterialZhuanQuBean[] newArray(int size) {
            return new TeachingMaterialZhuanQuBean[size];
        }
    };

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getClass_title() {
        return class_title;
    }

    public void setClass_title(String class_title) {
        this.class_title = class_title;
    }

    public String getClass_pic() {
        return class_pic;
    }

    public void setClass_pic(String class_pic) {
        this.class_pic = class_pic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getClass_pic2() {
        return class_pic2;
    }

    public void setClass_pic2(String class_pic2) {
        this.class_pic2 = class_pic2;
    }

    @Override
    public int describeContents() {
        // Zero means the bean flags no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new field must be written here and read in the constructor at the same position, or
        // every later field shifts by one.
        parcel.writeString(cid);
        parcel.writeString(class_title);
        parcel.writeString(class_pic);
        parcel.writeString(description);
        parcel.writeString(class_pic2);
    }
}
