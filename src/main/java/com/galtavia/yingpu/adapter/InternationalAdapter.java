/*
 * Drives a two-type RecyclerView list: position 0 is a header with a paged grid of category
 * entries and three filter titles that open selection popups, and every later position shows one
 * mDatas entry, offset by one. getItemViewType and onCreateViewHolder pick the layout from the
 * position, and onBindViewHolder fills either the header or a row. Header taps and popup choices
 * are passed on twice: first by index to the EuropeCourse callbacks given through the setters,
 * then with the chosen text and the tapped view to the DataSelectedListener. These listeners are
 * read inside the click handlers, so they need to be set before the user touches the header.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.Interface.EuropeCourse;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.InternationalListBean;
import com.galtavia.yingpu.bean.ListHeardBean;
import com.galtavia.yingpu.pop.SelectedPopWindow;
import com.galtavia.yingpu.view.PageGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选课程adapter
 */
public class InternationalAdapter extends RecyclerView.Adapter<InternationalAdapter.MyViewHolder> {
    private static final String TAG = "InternationalAdapter+";
    private Context mContext;
    private List<InternationalListBean> mDatas;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    /**
     * Category entries shown in the header grid. Their class titles also fill the first filter
     * popup, after its fixed first option.
     */
    private List<ListHeardBean> heardData;
    private EuropeCourseHeardAdapter heardAdapter;
    private EuropeCourse.HeardCallBack heardCallBack;
    private EuropeCourse.TitleOneCallBack titleOneCallBack;  //筛选的点击事件
    private EuropeCourse.TitleTowCallBack titleTowCallBack;
    private EuropeCourse.TitleThreeCallBack titleThreeCallBack;
    /**
     * All three are rebuilt on every bind of position 0, so each field holds the popup from the
     * latest header bind.
     */
    private SelectedPopWindow popWindow1, popWindow2, popWindow3;
    private DataSelectedListener mDataSelectedListener;
    /**
     * Options for the third popup, supplied by the caller. The header bind reads its size, so it
     * must be non-null.
     */
    private List list3;

    //自定布局内控件点击回调（如选项卡）
    public interface DataSelectedListener {

        void inHeaderPosition(int pos, PageGridView title_gridView);

        void inTitle01(String s, TextView title1);

        void inTitle03(String s, TextView title3);

        void inTitle02(String s, TextView title2);
    }

    public void setDataSelectedListener(DataSelectedListener mDataSelectedListener) {
        this.mDataSelectedListener = mDataSelectedListener;
    }

    /**
     * The lists are stored by reference, not copied, so changes the caller makes to them show here
     * once the adapter is notified.
     */
    public InternationalAdapter(Context mContext, List<InternationalListBean> mDatas, List<ListHeardBean> heardData, List list3) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.heardData = heardData;
        this.list3 = list3;
    }

    /**
     * 设置item的监听事件
     *
     * @param onRecyclerViewItemClickListener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Replaces the rows rather than appending to them: the held list is emptied and refilled from
     * datas. Because it is the same object passed to the constructor, the caller's list changes
     * too.
     */
    public void addDatas(List<InternationalListBean> datas) {
        mDatas.clear();
        notifyDataSetChanged();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 清除数据
     */
    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types returned by getItemViewType reach this switch: 1000 inflates the
        // header layout and 1001 the row layout.
        switch (viewType) {
            case 1000:
                return new MyViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.item_europecouese_heard, parent, false));
            case 1001:
                return new MyViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.item_home_boutique, parent, false));
        }
        // Any other type yields null, but getItemViewType never returns one.
        return null;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Log.e(TAG, "onBindViewHolder: " + position);
        // Position 0 is always the header, which matches getItemViewType.
        if (position == 0) {
            int widthPixels = mContext.getResources().getDisplayMetrics().widthPixels;
            // A quarter of the screen width is handed to the header grid adapter; for example, a
            // 1080-pixel-wide screen gives 270.
            final int paddingRight = widthPixels / 4;
            heardAdapter = new EuropeCourseHeardAdapter(mContext, heardData, paddingRight);
            holder.title_gridView.setAdapter(heardAdapter);
            // A grid tap goes first to heardCallBack with the index, then to mDataSelectedListener
            // together with the grid itself.
            holder.title_gridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
                @Override
                public void onItemClick(PageGridView gridView, int pos) {
                    heardCallBack.onHeardCallBackListener(pos);
                    Log.i(TAG, "InternationalAdapter头部点击位置=" + pos);
                    mDataSelectedListener.inHeaderPosition(pos, holder.title_gridView);
                }
            });

            holder.title1.setText("出版社");
            holder.title3.setText("年龄");

            // list2 holds fixed options for the second popup. list1 starts with one fixed option
            // and then gets one class title per header entry, so a popup index i above 0 maps to
            // heardData entry i - 1.
            final List list2 = new ArrayList();
            list2.add("所有类型");
            list2.add("文章");
            list2.add("文档");
            list2.add("视频");
            final List list1 = new ArrayList();
            list1.add("全部");

            int size = 0;
            if (heardData != null) {
                size = heardData.size();
            }
            // Dot visibility follows the entry count. Up to 8 hides the dot row; 9 to 16 shows the
            // row with dots 3 and 4 hidden; 17 to 24 shows dot 3 and leaves dot 4 as it was; 25 to
            // 32 shows both. Counts above 32 match no branch, so visibility stays unchanged. For
            // example, 20 entries shows the row and dot 3.
            if (size <= 8) {
                holder.international_dian_ll.setVisibility(View.GONE);
            } else if (size > 8 && size <= 16) {
                holder.international_dian_ll.setVisibility(View.VISIBLE);
                holder.international_dian_3.setVisibility(View.GONE);
                holder.international_dian_4.setVisibility(View.GONE);
            } else if (size > 16 && size <= 24) {
                holder.international_dian_ll.setVisibility(View.VISIBLE);
                holder.international_dian_3.setVisibility(View.VISIBLE);
            } else if (size > 24 && size <= 32) {
                holder.international_dian_ll.setVisibility(View.VISIBLE);
                holder.international_dian_3.setVisibility(View.VISIBLE);
                holder.international_dian_4.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < size; i++) {
                list1.add(heardData.get(i).getClass_title());
            }
            // New popups are built on each header bind, each over its own option list; list3 comes
            // from the constructor.
            popWindow1 = new SelectedPopWindow(mContext, list1, 1);
            popWindow2 = new SelectedPopWindow(mContext, list2, 2);
            popWindow3 = new SelectedPopWindow(mContext, list3, 3);

            Log.i("kobe", "list1=" + list1.size() + "list2=" + list2.size() + "list3=" + list3.size());

            // Every popup choice runs in the same order: the EuropeCourse callback gets the index,
            // the popup closes, then mDataSelectedListener gets the option text and the title view
            // that belongs to that popup.
            popWindow2.setPopSelectedTowOnClick(new SelectedPopWindow.SelectedTowCallBack() {
                @Override
                public void onSelectedTowCallBackListener(int position) {
                    titleTowCallBack.onTitleTowCallBackListener(position);
                    Log.i("kobe", "InternationalAdapterz中TwoCallBack=" + list2.get(position));
                    popWindow2.dismiss();
                    mDataSelectedListener.inTitle02(list2.get(position).toString(), holder.title2);
                }
            });

            popWindow3.setPopSelectedThreeOnClick(new SelectedPopWindow.SelectedThreeCallBack() {
                @Override
                public void onSelectedThreeCallBackListener(int position) {
                    titleThreeCallBack.onTitleThreeCallBackListener(position);
                    Log.i("kobe", "InternationalAdapterz中ThreeCallBack=" + list3.get(position));
                    popWindow3.dismiss();
                    mDataSelectedListener.inTitle03(list3.get(position).toString(), holder.title3);
                }
            });

            popWindow1.setPopSelectedOneOnClick(new SelectedPopWindow.SelectedOneCallBack() {
                @Override
                public void onSelectedOneCallBackListener(int position) {
                    titleOneCallBack.onTitleOneCallBackListener(position);
                    Log.i("kobe", "InternationalAdapterz中OneCallBack=" + list1.get(position));
                    popWindow1.dismiss();
                    mDataSelectedListener.inTitle01(list1.get(position).toString(), holder.title1);
                }
            });

            // Tapping a title shows its popup anchored to that title.
            holder.title1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow1.showPopupWindow(holder.title1);
                }
            });
            holder.title2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow2.showPopupWindow(holder.title2);
                }
            });
            holder.title3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow3.showPopupWindow(holder.title3);
                }
            });
        } else {
            // In the row branch, every read uses position - 1 because the header holds position 0;
            // for example, position 3 shows mDatas entry 2.
            RequestOptions options = new RequestOptions();
            // The same image is shown while loading and on failure.
            options.placeholder(R.mipmap.loading_list)//加载成功之前占位图
                    .error(R.mipmap.loading_list);//加载错误之后的错误图

            //使用Glide加载图片
            RequestManager manager = Glide.with(mContext).setDefaultRequestOptions(options);
            manager.load(mDatas.get(position - 1).getA_pic())
                    .into(holder.item_boutique_iv);

            holder.item_boutique_title1.setText(mDatas.get(position - 1).getA_title());
            holder.item_boutique_title2.setText(mDatas.get(position - 1).getClass_title());
            holder.item_boutique_look.setText(mDatas.get(position - 1).getRead_num());
            holder.item_boutique_collection.setText(mDatas.get(position - 1).getShoucang_num());
            holder.item_boutique_price_tv.setText(mDatas.get(position - 1).getBuy_price());
            holder.item_boutique_price_tv.setVisibility(View.VISIBLE);
            // The play icon shows only when type_lx equals "3". Since equals is called on the bean
            // value, that value must be non-null.
            if (mDatas.get(position - 1).getType_lx().equals("3")) {
                holder.item_boutique_play.setVisibility(View.VISIBLE);
            } else {
                holder.item_boutique_play.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {

        // One extra slot is kept for the header, so an empty or null mDatas still shows the
        // header; for example, 5 rows give a count of 6.
        int itemCount = 1;
        if (mDatas != null) {
            itemCount = 1 + mDatas.size();
        }

        return itemCount;
    }

    public void setHeardCallBack(EuropeCourse.HeardCallBack heardCallBack) {
        this.heardCallBack = heardCallBack;
    }

    public void setTitleOneCallBack(EuropeCourse.TitleOneCallBack titleOneCallBack) {
        this.titleOneCallBack = titleOneCallBack;
    }

    public void setTitleTowCallBack(EuropeCourse.TitleTowCallBack titleTowCallBack) {
        this.titleTowCallBack = titleTowCallBack;
    }

    public void setTitleThreeCallBack(EuropeCourse.TitleThreeCallBack titleThreeCallBack) {
        this.titleThreeCallBack = titleThreeCallBack;
    }

    /**
     * One holder class serves both layouts. Each lookup only finds views in the inflated layout,
     * so header holders have null row fields and row holders have null header fields.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView item_boutique_title1;
        private TextView item_boutique_title2;
        private TextView item_boutique_look;
        private TextView item_boutique_collection;
        private ImageView item_boutique_iv;
        private ImageView item_boutique_play;

        TextView title1, title2, title3;
        private ImageView international_dian_3, international_dian_4;
        private LinearLayout international_dian_ll;
        PageGridView title_gridView;

        private TextView item_boutique_price_tv;

        public MyViewHolder(View view) {
            super(view);

            item_boutique_title1 = (TextView) view.findViewById(R.id.item_boutique_title1);
            item_boutique_title2 = (TextView) view.findViewById(R.id.item_boutique_title2);
            item_boutique_look = (TextView) view.findViewById(R.id.item_boutique_look);
            item_boutique_collection = (TextView) view.findViewById(R.id.item_boutique_collection);
            item_boutique_iv = (ImageView) view.findViewById(R.id.item_boutique_iv);
            item_boutique_play = (ImageView) view.findViewById(R.id.item_boutique_play);

            title_gridView = (PageGridView) view.findViewById(R.id.international_title_pageGridView);
            title1 = (TextView) view.findViewById(R.id.international_title1);
            title2 = (TextView) view.findViewById(R.id.international_title2);
            title3 = (TextView) view.findViewById(R.id.international_title3);
            international_dian_3 = (ImageView) view.findViewById(R.id.international_dian_3);
            international_dian_4 = (ImageView) view.findViewById(R.id.international_dian_4);
            international_dian_ll = (LinearLayout) view.findViewById(R.id.international_dian_ll);

            // The click listener is attached only if onRecyclerViewItemClickListener is already
            // set when the holder is created, so setOnItemClickListener must run before the list
            // builds its holders. The reported position counts the header, so the row's data sits
            // at position - 1.
            if (onRecyclerViewItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRecyclerViewItemClickListener.onItemClick(view, getPosition());
                    }
                });
            }

            item_boutique_price_tv = (TextView) view.findViewById(R.id.item_boutique_price);
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return 1000;
        }
        return 1001;
    }

}
