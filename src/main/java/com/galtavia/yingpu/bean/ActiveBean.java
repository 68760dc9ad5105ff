/*
 * Holds sixteen text fields of one record and lets Android pass it between components inside a
 * Parcel. writeToParcel flattens the fields into the parcel in a fixed sequence. The Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. The getters and
 * setters only read or replace single fields, and nothing here validates, trims or parses a value,
 * so every field may be null or any string.
 */
package com.galtavia.yingpu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActiveBean implements Parcelable {

    /**
     * Every field is a String, including sort and online, so a parcel round trip keeps each one
     * exactly as text. Any ordering done on these values is text ordering, where "10" comes before
     * "9".
     */
    private String id;
    private String title;
    private String pic;
    private String createtime;
    private String updatetime;
    private String a_id;
    private String pop_type;
    private String url;
    private String online;
    private String sort;
    private String class_title;
    private String type_lx;
    private String share_weburl;
    private String if_buy;
    private String master_url;
    private String has_pop;

    /**
     * Rebuilds an instance by reading one string per field in exactly the order writeToParcel
     * wrote them; readString gives back null where null was written. This is the only declared
     * constructor, so the class has no implicit no-arg constructor. Reordering any read, for
     * example swapping pic and createtime, silently mixes values rather than failing.
     */
    protected ActiveBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        pic = in.readString();
        createtime = in.readString();
        updatetime = in.readString();
        a_id = in.readString();
        pop_type = in.readString();
        url = in.readString();
        online = in.readString();
        sort = in.readString();
        class_title = in.readString();
        type_lx = in.readString();
        share_weburl = in.readString();
        if_buy = in.readString();
        master_url = in.readString();
        has_pop = in.readString();
    }

    /**
     * Android uses this to recreate instances from a parcel. createFromParcel delegates to the
     * protected constructor, and newArray returns an array whose slots stay null until filled.
     */
    public static final Creator<ActiveBean> CREATOR = new Creator<ActiveBean>() {
        @Override
        public ActiveBean createFromParcel(Parcel in) {
            return new ActiveBean(in);
        }

        @Override
        public ActiveBean[] newArray(int size) {
            return new ActiveBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getPop_type() {
        return pop_type;
    }

    public void setPop_type(String pop_type) {
        this.pop_type = pop_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getClass_title() {
        return class_title;
    }

    public void setClass_title(String class_title) {
        this.class_title = class_title;
    }

    public String getType_lx() {
        return type_lx;
    }

    public void setType_lx(String type_lx) {
        this.type_lx = type_lx;
    }

    public String getShare_weburl() {
        return share_weburl;
    }

    public void setShare_weburl(String share_weburl) {
        this.share_weburl = share_weburl;
    }

    public String getIf_buy() {
        return if_buy;
    }

    public void setIf_buy(String if_buy) {
        this.if_buy = if_buy;
    }

    public String getMaster_url() {
        return master_url;
    }

    public void setMaster_url(String master_url) {
        this.master_url = master_url;
    }

    public String getHas_pop() {
        return has_pop;
    }

    public void setHas_pop(String has_pop) {
        this.has_pop = has_pop;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the sixteen fields in the sequence the Parcel constructor reads them. A new field
     * must go at the same position in both methods. If it is inserted mid-list in only one of
     * them, every later value shifts by one slot, and has_pop would then be read from master_url's
     * data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(pic);
        dest.writeString(createtime);
        dest.writeString(updatetime);
        dest.writeString(a_id);
        dest.writeString(pop_type);
        dest.writeString(url);
        dest.writeString(online);
        dest.writeString(sort);
        dest.writeString(class_title);
        dest.writeString(type_lx);
        dest.writeString(share_weburl);
        dest.writeString(if_buy);
        dest.writeString(master_url);
        dest.writeString(has_pop);
    }
}
