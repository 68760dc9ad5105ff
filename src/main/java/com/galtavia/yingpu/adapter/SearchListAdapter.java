/*
 * Shows search results, one SearchListBean per row, each with a Glide-loaded picture, a title, the
 * class title, the creation time and a "new" badge. Every occurrence of the search keyword in the
 * title is colored with the app's main color. The keyword is fixed at construction and applied on
 * each bind through matcherSearchText. Each holder reads the click listener once in its
 * constructor, so the listener must be set before holders are created.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.SearchListBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.MyViewHolder> {
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    private List<SearchListBean> data;
    private Context context;
    /**
     * The keyword is matched literally and case-sensitively, not as a regular expression.
     */
    private String keyWord;

    public SearchListAdapter(Context context, List<SearchListBean> data, String keyWord) {
        this.context = context;
        this.data = data;
        this.keyWord = keyWord;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_search_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RequestOptions options = new RequestOptions();
        // The same loading_list image serves as the placeholder while loading and as the image
        // shown when loading fails.
        options.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        Glide.with(context).setDefaultRequestOptions(options)
                .load(data.get(position).getA_pic())
                .into(holder.search_item_iv);
        holder.item_look_title.setText(matcherSearchText(context.getResources().getColor(R.color.app_main_color),data.get(position).getA_title(),keyWord));
        holder.item_look_genre_name.setText(data.get(position).getClass_title());
        holder.item_look_time.setText(data.get(position).getCreatetime());
        // The badge shows only when getIs_new is exactly "1". The else branch resets it, so a
        // recycled row doesn't keep an earlier badge.
        if ("1".equals(data.get(position).getIs_new())){
            holder.search_item_new.setVisibility(View.VISIBLE);
        }else {
            holder.search_item_new.setVisibility(View.GONE);
        }

    }
    //用于匹配找出符合搜索条件进行着色的内容
    private static SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString ss = new SpannableString(text);
        // Pattern.quote makes characters such as "." or "(" in the keyword match themselves
        // instead of acting as regex syntax.
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(ss);
        // find resumes after the previous match, so matches never overlap: keyword "aa" colors
        // offsets 0–2 and 2–4 in "aaaa", but only 0–2 in "aaa". Each match gets a new span object,
        // because setting the same span object again would move it rather than add a second range.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView item_look_time;
        private TextView item_look_title;
        private TextView item_look_genre_name;
        private TextView search_item_new;
        private ImageView search_item_iv;
        /**
         * search_item_play is looked up here but is never changed by this adapter.
         */
        private ImageView search_item_play;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_look_time = (TextView) itemView.findViewById(R.id.search_item_time);
            item_look_title = (TextView) itemView.findViewById(R.id.search_item_title);
            item_look_genre_name = (TextView) itemView.findViewById(R.id.search_item_genre_name);
            search_item_new = (TextView) itemView.findViewById(R.id.search_item_new);
            search_item_iv = (ImageView) itemView.findViewById(R.id.search_item_iv);
            search_item_play = (ImageView) itemView.findViewById(R.id.search_item_play);
            if (onRecyclerViewItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
