// Stand-in for RollViewPager's HintView: the page indicator shown over the pages.
package com.jude.rollviewpager;

public interface HintView {

    void initView(int length, int gravity);

    void setCurrent(int current);
}
