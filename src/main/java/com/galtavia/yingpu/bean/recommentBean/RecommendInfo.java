/*
 * Wraps a response made of an int code, a msg text and a nested RecommendBean payload, with plain
 * accessors and no logic. The payload holds an int fire, two FriendsInfo lists and two Strings.
 */
package com.galtavia.yingpu.bean.recommentBean;

import java.util.List;

public class RecommendInfo {

    /**
     * code is a primitive int, so an unset value reads as 0 rather than null; fire in
     * RecommendBean behaves the same way.
     */
    private int code;
    private String msg;
    private RecommendBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RecommendBean getData() {
        return data;
    }

    public void setData(RecommendBean data) {
        this.data = data;
    }

    /**
     * RecommendBean is a non-static inner class, so constructing it in Java needs an enclosing
     * RecommendInfo instance, as in info.new RecommendBean().
     */
    public class RecommendBean  {

        private int fire;
        private List<FriendsInfo> register;
        private List<FriendsInfo> pay;
        private String share_Svip;
        private String download_img_url;

        public int getFire() {
            return fire;
        }

        public void setFire(int fire) {
            this.fire = fire;
        }

        public List<FriendsInfo> getRegister() {
            return register;
        }

        /**
         * Keeps the caller's list object itself, not a copy, so later changes to that list show
         * through getRegister. setPay works the same way.
         */
        public void setRegister(List<FriendsInfo> register) {
            this.register = register;
        }

        public List<FriendsInfo> getPay() {
            return pay;
        }

        public void setPay(List<FriendsInfo> pay) {
            this.pay = pay;
        }

        public String getShare_Svip() {
            return share_Svip;
        }

        public void setShare_Svip(String share_Svip) {
            this.share_Svip = share_Svip;
        }

        public String getDownload_img_url() {
            return download_img_url;
        }

        public void setDownload_img_url(String download_img_url) {
            this.download_img_url = download_img_url;
        }
    }
}
