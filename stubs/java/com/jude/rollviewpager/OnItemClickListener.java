// Stand-in for RollViewPager's OnItemClickListener: a tap on the shown page.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
