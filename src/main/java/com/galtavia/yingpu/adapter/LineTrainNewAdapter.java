/*
 * Shows offline training courses as a flat RecyclerView list, one row per LineTrainListBean with
 * no header row. Each bind fills in the image, an ended or remaining-places label, the title,
 * time, city, price and an optional member price. A bind also hides the divider under the last
 * row. Tapping a row opens DetailsActivity with that course's web URL, share data, price and IDs
 * as intent extras.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.bean.LineTrainListBean;
import com.galtavia.yingpu.data.ShareType;

import java.util.List;

public class LineTrainNewAdapter extends RecyclerView.Adapter<LineTrainNewAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Stored as given and indexed directly by adapter position; getItemCount calls size() on it,
     * so it must not be null.
     */
    private List<LineTrainListBean> mDatas;

    public LineTrainNewAdapter(Context mContext, List<LineTrainListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_index_linetrain, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The divider is hidden only on the last row: with 3 courses, position 2 gets GONE and
        // positions 0 and 1 get VISIBLE. Both branches set it because holders are recycled.
        if (position == mDatas.size() - 1) {
            holder.bottom_line.setVisibility(View.GONE);
        } else {
            holder.bottom_line.setVisibility(View.VISIBLE);
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        Glide.with(mContext).setDefaultRequestOptions(options).load(mDatas.get(position).getTrain_img()).into(holder.main_iv);
        // The string "1" marks an ended course; any other value, including null, falls through to
        // the remaining-places text, for example "仅剩5个名额".
        if ("1".equals(mDatas.get(position).getIf_end())) {
            holder.left_top_tv.setText("已结束");
        } else {
            holder.left_top_tv.setText("仅剩" + mDatas.get(position).getSy_num() + "个名额");
        }
        // Concatenating with "" turns each value into a String for setText, so a null field is
        // shown as the text "null".
        holder.name_tv.setText("" + mDatas.get(position).getTrain_title());
        holder.home_linetrain_time_tv.setText("" + mDatas.get(position).getTime_span());
        holder.address_tv.setText("" + mDatas.get(position).getCity());
        holder.price_tv.setText("¥" + mDatas.get(position).getPrice());

        // The member-price row appears only when getSvip_buy_price is non-null and is GONE
        // otherwise, so a recycled holder does not keep the price of an earlier course.
        if (mDatas.get(position).getSvip_buy_price() != null) {
            holder.home_linetrain_price_svip_ll.setVisibility(View.VISIBLE);
            holder.home_linetrain_price_svip_tv.setText("¥" + mDatas.get(position).getSvip_buy_price());
        } else {
            holder.home_linetrain_price_svip_ll.setVisibility(View.GONE);
        }

        // The listener captures the position it was bound with. DetailsActivity reads these extras
        // by key, and LineTrainTag plus ShareType.XianXiaPeiXun tag the page as offline training
        // so it can be shared with shareId set to the course's train ID.
        holder.home_linetrain_main_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("url", mDatas.get(position).getWeburl());
                intent.putExtra("weixin_share_url", mDatas.get(position).getWeixin_share());
                intent.putExtra("weixin_share_content", mDatas.get(position).getTrain_title());
                intent.putExtra("buy_price", mDatas.get(position).getPrice());
                intent.putExtra("LineTrainTag", "LineTrainTag");

                intent.putExtra("only_buy", mDatas.get(position).getOnly_buy());
                intent.putExtra("shareType", ShareType.XianXiaPeiXun);
                intent.putExtra("shareId", mDatas.get(position).getTrain_id());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Looks up each view once per inflated row, so a bind only sets values and listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView lineTrain_can;

        private TextView lineTrain_over;

        private RelativeLayout lineTrain_over_rl;

        private RelativeLayout lineTrain_can_rl;

        private View lineTrain_can_v;

        private View lineTrain_over_v;

        private ImageView main_iv;

        private TextView left_top_tv;

        private TextView name_tv;

        private TextView price_tv;

        private TextView home_linetrain_time_tv;

        private TextView address_tv;

        private LinearLayout home_linetrain_main_ll;
        private View bottom_line;

        private TextView home_linetrain_price_svip_tv;
        private LinearLayout home_linetrain_price_svip_ll;

        public MyViewHolder(View convertView) {
            super(convertView);

            lineTrain_can = (TextView) convertView.findViewById(R.id.lineTrain_can);
            lineTrain_over = (TextView) convertView.findViewById(R.id.lineTrain_over);
            lineTrain_over_rl = convertView.findViewById(R.id.lineTrain_over_rl);
            lineTrain_can_rl = convertView.findViewById(R.id.lineTrain_can_rl);
            lineTrain_can_v = convertView.findViewById(R.id.lineTrain_can_v);
            lineTrain_over_v = convertView.findViewById(R.id.lineTrain_over_v);

            main_iv = convertView.findViewById(R.id.home_linetrain_main_iv);
            left_top_tv = convertView.findViewById(R.id.home_linetrain_train_left_top_tv);
            name_tv = convertView.findViewById(R.id.home_linetrain_name_tv);
            price_tv = convertView.findViewById(R.id.home_linetrain_price_tv);
            home_linetrain_time_tv = convertView.findViewById(R.id.home_linetrain_time_tv);
            address_tv = convertView.findViewById(R.id.home_linetrain_address_tv);
            home_linetrain_main_ll = convertView.findViewById(R.id.home_linetrain_main_ll);

            bottom_line = convertView.findViewById(R.id.bottom_line);
            home_linetrain_price_svip_tv = convertView.findViewById(R.id.home_linetrain_price_svip_tv);
            home_linetrain_price_svip_ll = convertView.findViewById(R.id.home_linetrain_price_svip_ll);


        }
    }

}
