/*
 * Lists the circles from a person's home data as rows showing an image and a title, and reports a
 * row tap to an ItemClickListener with the circle's id. addCircle appends batches to circles and
 * redraws the list. onBindViewHolder uses only the layout's second image and name views and hides
 * the count, checkbox, first image and first name. That leaves each row display-only. setListener
 * needs to run before a row is tapped.
 */
package com.galtavia.yingpu.activity.community.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.event.ItemClickListener;
import com.galtavia.yingpu.bean.communityBean.PersonHomeResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityPersonCircleAdapter extends RecyclerView.Adapter<CommunityPersonCircleAdapter.ViewHolder> {
    private Context mContext;
    private boolean isVisible = true;
    private ItemClickListener mListener;
    int isFollow;
    String num;
    List<PersonHomeResult.DataBean.Info.PersonCircle> circles;
    private static final String TAG = "CommunityCircleAdapter";

    public CommunityPersonCircleAdapter(Context context) {
        mContext = context;
        circles = new ArrayList<>();
    }

    /**
     * A null batch returns at once without any redraw. A non-null batch goes after the existing
     * rows, its size is logged, and the whole list redraws.
     */
    public void addCircle(List<PersonHomeResult.DataBean.Info.PersonCircle> circle) {
        if (circle == null) {
            return;
        }
        circles.addAll(circle);
        Log.e(TAG, "addCircle: "+ circle.size());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_community_circle_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.e(TAG, "onBindViewHolder: "+ position);
        PersonHomeResult.DataBean.Info.PersonCircle circle = circles.get(position);
        // Every bind sets the same visibilities, so a recycled holder always ends up in this
        // layout variant.
        holder.mCheckBox.setVisibility(View.GONE);
        holder.mNum.setVisibility(View.GONE);
        holder.mCircleImageView.setVisibility(View.GONE);
        holder.mCircleImageView2.setVisibility(View.VISIBLE);

        holder.mName.setVisibility(View.GONE);
        holder.mName2.setVisibility(View.VISIBLE);

        // The placeholder shows while the image loads, and the same image stays if the load fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.module_commuinty_circle_default)
                .placeholder(R.mipmap.module_commuinty_circle_default);

        // These options become the defaults of the request manager for mContext, and then the
        // circle image loads.
        Glide.with(mContext)
                .setDefaultRequestOptions(options)
                .load(circle.getImg())
                .into(holder.mCircleImageView2);
        holder.mName2.setText(circle.getTitle());

        // The id is captured at bind time, so a tap reports the circle currently shown in this
        // holder.
        String finalCID = circle.getCId();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(finalCID);
            }
        });

        // The hidden checkbox is reset to unchecked on every bind.
        holder.mCheckBox.setChecked(false);
    }

    @Override
    public int getItemCount() {
        return circles.size();
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }

    /**
     * @param type 为 1 时按原本已选中计算，否则按未选中计算
     * @param num  当前数量
     * @param add  增加不增加
     */
    private String getFollowNum(int type, String num, boolean add) {
        int temp = Integer.parseInt(num);
        if (type == 1) {
            if (!add) {
                temp--;
            }
        } else {
            if (add) {
                temp++;
            }
        }
        return temp + "";
    }

    /**
     * Holds both the first and second image and name views. Bind shows only the second pair.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mNum;
        private CheckBox mCheckBox;
        private CircleImageView mCircleImageView;
        private TextView mName;

        private CircleImageView mCircleImageView2;
        private TextView mName2;

        public ViewHolder(View itemView) {
            super(itemView);
            mNum = (TextView) itemView.findViewById(R.id.tv_num);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.cb_follow);
            mCircleImageView = (CircleImageView) itemView.findViewById(R.id.cv_portrait);
            mCircleImageView2 = (CircleImageView) itemView.findViewById(R.id.cv_portrait2);
            mName = (TextView) itemView.findViewById(R.id.tv_name);
            mName2 = (TextView) itemView.findViewById(R.id.tv_name2);
        }
    }

    public interface CircleListener {
        /**
         * @param position 位置
         * @param isCheck  是否关注
         */
        void onFollow(int position, boolean isCheck);
    }
}
