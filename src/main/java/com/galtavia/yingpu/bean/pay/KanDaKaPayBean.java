/*
 * Models a pay response: a code, a msg and one DataBean of eight string fields covering title,
 * picture, price, balance, is_svip, discount, useing_the_integral and type. Nothing here assigns
 * them, so getters return null until filled from outside.
 */
package com.galtavia.yingpu.bean.pay;

public class KanDaKaPayBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String a_title;
        private String a_pic;
        /**
         * buy_price, balance and discount are strings, so callers must parse them before any sum
         * or comparison.
         */
        private String buy_price;
        private String balance;
        private String is_svip;
        private String discount;
        private String useing_the_integral;
        private String type;

        public String getA_title() {
            return a_title;
        }

        public String getA_pic() {
            return a_pic;
        }

        public String getBuy_price() {
            return buy_price;
        }

        public String getBalance() {
            return balance;
        }

        public String getIs_svip() {
            return is_svip;
        }

        public String getDiscount() {
            return discount;
        }

        public String getUseing_the_integral() {
            return useing_the_integral;
        }

        public String getType() {
            return type;
        }
    }
}
