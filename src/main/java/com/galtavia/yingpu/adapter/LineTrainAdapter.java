/*
 * Shows the offline training list as a RecyclerView with one header row above the course rows.
 * Position 0 is always the header: it holds two tabs, and the one highlighted first depends on
 * isCan. Tapping a tab changes the highlight straight away and then calls the matching
 * TitleYuYueCallBack or TitleEndCallBack, so the host can react to the switch. Every later
 * position p shows the course at mDatas index p - 1 with its image, remaining places, title, city,
 * price and time span.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.Interface.EuropeCourse;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.LineTrainListBean;
import com.galtavia.yingpu.bean.ListHeardBean;

import java.util.List;

/**
 * 线下培训
 */
public class LineTrainAdapter extends RecyclerView.Adapter<LineTrainAdapter.MyViewHolder> {
    /**
     * Course rows only; the header is not in this list, so the row at adapter position p reads
     * mDatas.get(p - 1).
     */
    private List<LineTrainListBean> mDatas;
    private Context mContext;
    /**
     * Passed, with a quarter of the screen width, to the LineTrainHeardAdapter that is built each
     * time the header row is bound.
     */
    private List<ListHeardBean> heardData;
    private LineTrainHeardAdapter heardAdapter;
    private EuropeCourse.HeardCallBack heardCallBack;
    private TitleYuYueCallBack titleYuYueCallBack;
    private TitleEndCallBack titleEndCallBack;
    /**
     * Chooses which header tab starts highlighted; it is unboxed by !isCan in onBindViewHolder, so
     * the caller must pass a non-null value.
     */
    private Boolean isCan;

    public LineTrainAdapter(Context mContext, List<LineTrainListBean> mDatas, List<ListHeardBean> heardData, Boolean isCan) {

        this.mContext = mContext;
        this.mDatas = mDatas;
        this.heardData = heardData;
        this.isCan = isCan;
    }

    /**
     * Read only inside the MyViewHolder constructor, so it has to be set before the RecyclerView
     * creates its holders; holders built earlier never get a row click handler.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 1000 or 1001; any other view type would leave holder null.
        MyViewHolder holder = null;
        switch (viewType) {
            //头部
            case 1000:
                holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_linetrain_heard, parent, false));
                break;
            //内容
            case 1001:
                holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_train, parent, false));

                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Position 0 is the header branch, and every other position is a course row offset by one
        // into mDatas.
        if (position != 0) {
            RequestOptions options = new RequestOptions();
            // The same loading image serves as both the placeholder while loading and the fallback
            // when the load fails.
            options.placeholder(R.mipmap.loading_list)
                    .error(R.mipmap.loading_list);
            Glide.with(mContext).setDefaultRequestOptions(options).load(mDatas.get(position - 1).getTrain_img()).into(holder.item_train_iv);
            // For example, sy_num 5 gives the text "仅剩5个名额".
            holder.item_train_num.setText("仅剩" + mDatas.get(position - 1).getSy_num() + "个名额");
            holder.item_train_title.setText(mDatas.get(position - 1).getTrain_title());
            holder.item_train_address.setText(mDatas.get(position - 1).getCity());
            holder.item_train_price.setText("¥" + mDatas.get(position - 1).getPrice());
            holder.item_train_time.setText(mDatas.get(position - 1).getTime_span());
        } else {
            // On a screen 1080 pixels wide, each header item is 1080 / 4 = 270 pixels.
            int itemWidth = mContext.getResources().getDisplayMetrics().widthPixels / 4;
            heardAdapter = new LineTrainHeardAdapter(mContext, heardData, itemWidth);
            // Sets the starting tab from isCan: the active tab gets the main color and a visible
            // underline, and the other gets the dark text color and an INVISIBLE underline, so the
            // layout does not shift.
            if (!isCan) {
                holder.lineTrain_over.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                holder.lineTrain_can.setTextColor(mContext.getResources().getColor(R.color.text_dark_1));
                holder.lineTrain_over_v.setVisibility(View.VISIBLE);
                holder.lineTrain_can_v.setVisibility(View.INVISIBLE);

            } else {
                holder.lineTrain_can.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                holder.lineTrain_over.setTextColor(mContext.getResources().getColor(R.color.text_dark_1));
                holder.lineTrain_can_v.setVisibility(View.VISIBLE);
                holder.lineTrain_over_v.setVisibility(View.INVISIBLE);
            }
            // The listeners are set again on every header bind. Each one updates the highlight
            // itself before calling its callback, so the matching setter must be called before the
            // user can tap.
            holder.lineTrain_can_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.lineTrain_can.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                    holder.lineTrain_over.setTextColor(mContext.getResources().getColor(R.color.text_dark_1));
                    holder.lineTrain_can_v.setVisibility(View.VISIBLE);
                    holder.lineTrain_over_v.setVisibility(View.INVISIBLE);
                    titleYuYueCallBack.onTitleYuYueCallBackListener();
                }
            });
            holder.lineTrain_over_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.lineTrain_over.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                    holder.lineTrain_can.setTextColor(mContext.getResources().getColor(R.color.text_dark_1));
                    holder.lineTrain_over_v.setVisibility(View.VISIBLE);
                    holder.lineTrain_can_v.setVisibility(View.INVISIBLE);
                    titleEndCallBack.onTitleEndCallBackListener();
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // With 3 courses this returns 4, the header plus 3 rows; a null list still gives 1, so the
        // header alone is shown.
        return mDatas != null ? mDatas.size() + 1 : 1;
    }

    public void setHeardCallBack(EuropeCourse.HeardCallBack heardCallBack) {
        this.heardCallBack = heardCallBack;
    }


    /**
     * One holder class serves both layouts; IDs missing from the inflated layout leave their
     * fields null, so a bind touches only the views of its own row type.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView item_train_num;
        private TextView item_train_title;
        private TextView item_train_address;
        private TextView item_train_price;
        private TextView item_train_time;
        private ImageView item_train_iv;
        private TextView lineTrain_can;
        private TextView lineTrain_over;
        private RelativeLayout lineTrain_over_rl;
        private RelativeLayout lineTrain_can_rl;
        private View lineTrain_can_v;
        private View lineTrain_over_v;
        private ImageView international_dian_4;
        private ImageView international_dian_3;
        private LinearLayout international_dian_ll;


        public MyViewHolder(View convertView) {
            super(convertView);
            item_train_num = (TextView) convertView.findViewById(R.id.item_train_num);
            item_train_title = (TextView) convertView.findViewById(R.id.item_train_title);
            item_train_address = (TextView) convertView.findViewById(R.id.item_train_address);
            item_train_price = (TextView) convertView.findViewById(R.id.item_train_price);
            item_train_time = (TextView) convertView.findViewById(R.id.item_train_time);
            item_train_iv = (ImageView) convertView.findViewById(R.id.item_train_iv);

            lineTrain_can = (TextView) convertView.findViewById(R.id.lineTrain_can);
            lineTrain_over = (TextView) convertView.findViewById(R.id.lineTrain_over);
            lineTrain_over_rl = convertView.findViewById(R.id.lineTrain_over_rl);
            lineTrain_can_rl = convertView.findViewById(R.id.lineTrain_can_rl);
            lineTrain_can_v = convertView.findViewById(R.id.lineTrain_can_v);
            lineTrain_over_v = convertView.findViewById(R.id.lineTrain_over_v);

            international_dian_3 = (ImageView) convertView.findViewById(R.id.lineTrain_dian_3);
            international_dian_4 = (ImageView) convertView.findViewById(R.id.lineTrain_dian_4);
            international_dian_ll = convertView.findViewById(R.id.lineTrain_dian_ll);

            if (onRecyclerViewItemClickListener != null) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition is read at click time and counts the header, so tapping the
                        // first course reports 1, which is one more than its mDatas index.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps position 0 to the header type 1000 and every other position to the content type
        // 1001, matching the cases in onCreateViewHolder.
        return position == 0 ? 1000 : 1001;
    }


    /**
     * 预约回调
     */
    public interface TitleYuYueCallBack {
        /**
         * Called after the header's "can" tab has been selected by a tap.
         */
        void onTitleYuYueCallBackListener();
    }

    public void setTitleYuYueCallBack(TitleYuYueCallBack titleYuYueCallBack) {
        this.titleYuYueCallBack = titleYuYueCallBack;
    }

    /**
     * 结束回调
     */
    public interface TitleEndCallBack {
        /**
         * Called after the header's "over" tab has been selected by a tap.
         */
        void onTitleEndCallBackListener();
    }

    public void setTitleEndCallBack(TitleEndCallBack titleEndCallBack) {
        this.titleEndCallBack = titleEndCallBack;
    }
}
