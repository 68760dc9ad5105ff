/*
 * Vertical announcement ticker: a LinearLayout that inflates a layout holding a ViewFlipper, gives
 * it slide-in-from-bottom and slide-out-to-top animations and starts flipping as soon as it is
 * built. Callers then hand over a list of announcement beans and one click listener through
 * setTextArraysAndClickListener, which stores both and builds one single-line, end-ellipsized
 * TextView per bean inside the flipper. releaseResources stops the flipper and drops both view
 * references, so it should be the last call made on the view.
 */
package com.galtavia.yingpu.view.MarqueeTextView;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.HomeGonggaoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarqueeTextView extends LinearLayout {
	private static final String TAG = "MarqueeTextView";
	private ViewFlipper viewFlipper;
	private View marqueeTextView;
	private Context mContext;
	private Map<String, TextView> textViewMap = new HashMap<String, TextView>();
	private List<HomeGonggaoBean> mHGBList;
	private MarqueeTextViewClickListener marqueeTextViewClickListener;

	public MarqueeTextView(Context context) {
		super(context);
		this.mContext = context;
		initBasicView();
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initBasicView();
	}

	/* 布局内容 */
	public void setTextArraysAndClickListener(List<HomeGonggaoBean> list,
			MarqueeTextViewClickListener clicklistener) {
		// Must run before initMarqueeTextView, which reads this list without a null check.
		mHGBList = list;
		marqueeTextViewClickListener = clicklistener;
		initMarqueeTextView(marqueeTextViewClickListener);
	}

	public void initBasicView() {
		/* 加载基本布局 */
		marqueeTextView = LayoutInflater.from(mContext).inflate(R.layout.marquee_textview_layout, null);
		LinearLayout.LayoutParams paramsTop = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		this.addView(marqueeTextView, paramsTop);

		/* 实例化控件 */
		viewFlipper = (ViewFlipper) marqueeTextView.findViewById(R.id.viewFlipper);

		/* 设置flipper动画 */
		viewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom));
		viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_out_top));

		// Flipping starts with no children, so nothing shows until a list has been set.
		viewFlipper.startFlipping();// 开始
	}

	/*
	 * 根据数据集合为每条公告生成一个TextView并加入ViewFlipper.
	 */
	public void initMarqueeTextView(MarqueeTextViewClickListener marqueeTextViewClickListener) {
		Log.i(TAG, "initMarqueeTextView");
		// An empty list returns here, leaving any TextViews from an earlier call in place.
		if(mHGBList.size() == 0){
			return;
		}
		// Clearing first means a repeat call replaces the announcements instead of appending to
		// them.
		viewFlipper.removeAllViews();
		for (int i = 0; i < mHGBList.size(); i++) {
			TextView textView = new TextView(mContext);
			textView.setSingleLine();
			textView.setEllipsize(TextUtils.TruncateAt.END);
			// A two-character prefix is drawn in front of the content. With content of length 10,
			// the text has length 12, and the spans cover [0,2) for the prefix and [2,12) for the
			// content.
			if (mHGBList.get(i).getFirst_words().length() == 2) {
				SpannableStringBuilder builder = new SpannableStringBuilder(
						mHGBList.get(i).getFirst_words() + mHGBList.get(i).getContent());
				// Color "1" gives a red prefix, "2" a black one, and any other value greys the
				// whole text.
				if ("1".equals(mHGBList.get(i).getColor())) {
					Log.i("HomePageFragment=", "变红");
					builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 0, 2,
							Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					builder.setSpan(new ForegroundColorSpan(Color.parseColor("#555555")), 2,
							mHGBList.get(i).getContent().length() + 2,
							Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 颜色
				} else if ("2".equals(mHGBList.get(i).getColor())) {
					builder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 2,
							Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					builder.setSpan(new ForegroundColorSpan(Color.parseColor("#555555")), 2,
							mHGBList.get(i).getContent().length() + 2,
							Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 颜色
				} else {
					builder.setSpan(new ForegroundColorSpan(Color.parseColor("#555555")), 0,
							builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				textView.setText(builder);
			} else {
				SpannableStringBuilder builder = new SpannableStringBuilder(
						mHGBList.get(i).getContent());
				builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0,
						mHGBList.get(i).getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textView.setText(builder);
			}
			/* 设置监听 */
			textView.setOnClickListener(marqueeTextViewClickListener);

			/* 设置布局 */
			LinearLayout.LayoutParams paramsTop = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			viewFlipper.addView(textView, paramsTop);
		}
	}
	
	/**
	 * 释放资源
	 */
	public void releaseResources() {
		// The null checks make a second call do nothing.
		if (marqueeTextView != null) {
			if (viewFlipper != null) {
				viewFlipper.stopFlipping();
				viewFlipper.removeAllViews();
				viewFlipper = null;
			}
			marqueeTextView = null;
		}
	}
}
