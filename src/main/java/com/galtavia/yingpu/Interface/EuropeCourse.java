/*
 * Groups four nested single-method click callbacks, HeardCallBack and three Title callbacks, each
 * passing only the clicked int position. The outer interface declares nothing itself, so an
 * implementer picks the nested ones it needs.
 */
package com.galtavia.yingpu.Interface;

public interface EuropeCourse {

    interface HeardCallBack{
        /**
         * 点击回调
         * @param position
         */
        void onHeardCallBackListener(int position);
    }

    interface TitleOneCallBack{
        /**
         * 点击回调
         * @param position
         */
        void onTitleOneCallBackListener(int position);
    }
    interface TitleTowCallBack{
        /**
         * 点击回调
         * @param position
         */
        void onTitleTowCallBackListener(int position);
    }
    interface TitleThreeCallBack{
        /**
         * 点击回调
         * @param position
         */
        void onTitleThreeCallBackListener(int position);
    }
}
