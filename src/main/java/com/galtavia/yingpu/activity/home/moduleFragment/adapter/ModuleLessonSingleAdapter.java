/*
 * Binds lesson entries to rows of a vertical list and opens a video page when a row is tapped.
 * Entries arrive in batches through addData, which appends them to one growing list and redraws
 * the whole list, so rows keep the order in which the batches came. onBindViewHolder fills each
 * row from its entry: the cover image, read count, title, price text and up to two note tags, and
 * it hides the divider on the last row. The cid given to the constructor is shared by every row
 * and is sent with each tap, along with the entry's own id, type, cover and share data.
 */
package com.galtavia.yingpu.activity.home.moduleFragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.bean.module.ModuleInfo;

import java.util.ArrayList;
import java.util.List;

public class ModuleLessonSingleAdapter extends RecyclerView.Adapter<ModuleLessonSingleAdapter.HomeXuexifangViewHolder> {

    private Context mContext;
    /**
     * Owned by the adapter and only grown by addData; nothing here clears it, so each later batch
     * is appended after the earlier ones.
     */
    List<ModuleInfo.DataBean> mList;
    private String mCid;

    public ModuleLessonSingleAdapter(Context context, String cid) {
        mContext = context;
        mCid = cid;
        mList = new ArrayList<>();
    }

    /**
     * A null or empty batch returns early, so no redraw happens; otherwise the whole list is
     * redrawn rather than just the inserted range.
     */
    public void addData(List<ModuleInfo.DataBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeXuexifangViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_module_lesson, parent, false);

        return new HomeXuexifangViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeXuexifangViewHolder holder, int position) {
        ModuleInfo.DataBean data = mList.get(position);

        // The same loading image is the placeholder while the picture loads and the fallback if it
        // fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        Glide.with(mContext).setDefaultRequestOptions(options).load(data.getA_pic()).into(holder.main_iv);

        holder.home_xuexifang_left_top_tv.setText("已有" + mContext.getResources().getString(R.string.module_read_num, data.getRead_num()));

        holder.name_tv.setText("" + data.getA_title());

        // With no lesson count, or a count of "0", only the price is shown; otherwise the count
        // goes first. For example, kc_total "12" and buy_price "99" give "12讲/¥99".
        if (data.getKc_total() == null || "0".equals(data.getKc_total())) {
            holder.price_tv.setText("¥" + data.getBuy_price());
        } else {
            holder.price_tv.setText(data.getKc_total() + "讲/¥" + data.getBuy_price());
        }

        holder.home_xuexifang_main_svip_cos.setVisibility(View.GONE);

        // Only the last row hides its divider, and INVISIBLE keeps the divider's space so row
        // height stays the same. Both branches set visibility because holders are reused for other
        // positions.
        if (position == mList.size() - 1) {
            holder.line_bottom.setVisibility(View.INVISIBLE);
        } else {
            holder.line_bottom.setVisibility(View.VISIBLE);
        }

        String a_note = data.getA_note();
        if (!TextUtils.isEmpty(a_note)) {
            // a_note is a comma-separated tag list and only its first two parts are shown: "A,B,C"
            // shows A and B. split drops trailing empty parts, so "A," gives one tag and a note of
            // only commas gives length 0 and hides both.
            String[] split = a_note.split(",");
            if (split.length == 0) {
                holder.tv_note1.setVisibility(View.GONE);
                holder.tv_note2.setVisibility(View.GONE);
            } else if (split.length == 1) {
                holder.tv_note1.setVisibility(View.VISIBLE);
                holder.tv_note2.setVisibility(View.GONE);
                holder.tv_note1.setText(split[0]);
            } else if (split.length > 1) {
                holder.tv_note1.setVisibility(View.VISIBLE);
                holder.tv_note2.setVisibility(View.VISIBLE);
                holder.tv_note1.setText(split[0]);
                holder.tv_note2.setText(split[1]);
            }
        } else {
            holder.tv_note1.setVisibility(View.GONE);
            holder.tv_note2.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry's leixing must be a whole number, because parseInt throws on anything
                // else, including null.
                Intent intent = new Intent(mContext, VideoPageActivity.class);
                intent.putExtra("a_id", data.getA_id());
                // The constructor's cid is sent twice, as both cid and single_buy_cid.
                intent.putExtra("cid", mCid);
                intent.putExtra("type", Integer.parseInt(data.getLeixing()));
                intent.putExtra("a_pic", data.getA_pic());
                intent.putExtra("single_buy_cid", mCid);
                intent.putExtra("weixin_share_url", data.getShare_weburl());
                intent.putExtra("weixin_share_content", data.getA_title());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Looks up each row's child views once, so that binding does not search the view tree again
     * for every position.
     */
    class HomeXuexifangViewHolder extends RecyclerView.ViewHolder {

        private ImageView main_iv;
        private TextView name_tv;

        private TextView teacherName;
        private TextView teacherJob;
        private TextView price_tv;
        private TextView home_xuexifang_main_svip_cos;
        private TextView home_xuexifang_left_top_tv;
        private View line_bottom;

        private TextView tv_note1;
        private TextView tv_note2;

        public HomeXuexifangViewHolder(View itemView) {
            super(itemView);
            main_iv = itemView.findViewById(R.id.home_xuexifang_main_iv);
            name_tv = itemView.findViewById(R.id.home_xuexifang_name_tv);
            price_tv = itemView.findViewById(R.id.home_xuexifang_price_tv);
            home_xuexifang_main_svip_cos = itemView.findViewById(R.id.home_xuexifang_main_svip_cos);
            home_xuexifang_left_top_tv = itemView.findViewById(R.id.home_xuexifang_left_top_tv);
            line_bottom = itemView.findViewById(R.id.line_bottom);

            teacherName = itemView.findViewById(R.id.home_xuexifang_teacher_name_tv);
            teacherJob = itemView.findViewById(R.id.home_xuexifang_job_tv);

            tv_note1 = itemView.findViewById(R.id.tv_note1);
            tv_note2 = itemView.findViewById(R.id.tv_note2);
        }
    }
}
