/*
 * Renders LiveListBean search results into item_live_search rows with a cover image, a status tab,
 * a title and a creation time. The status text of each row passes through matcherSearchText, which
 * colors each literal match of the search keyword light blue. Unlike the holders in the other
 * adapters, the row click is wired during binding, and it forwards the bound position to the
 * listener set through setOnItemClickListener.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.LiveListBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiveSearchAdapter extends RecyclerView.Adapter<LiveSearchAdapter.MyViewHolder> {

    private Context context;
    private List<LiveListBean> data;
    /**
     * Fixed at construction; nothing in this class replaces it, so a new keyword needs a new
     * adapter.
     */
    private String keyWord;

    public LiveSearchAdapter(Context mContext, List<LiveListBean> mData, String mKeyWord) {
        context = mContext;
        data = mData;
        keyWord = mKeyWord;
    }

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    /**
     * 设置ITEM点击监听
     *
     * @param onRecyclerViewItemClickListener 点击监听事件
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_search, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions();
        // A placeholder shows while the image loads, and the banner image replaces it if the load
        // fails.
        options
                .placeholder(R.mipmap.loading_list)
                .error(R.mipmap.zbindexbanner);
        Glide.with(context).setDefaultRequestOptions(options).load(data.get(position).getA_pic()).into(holder.item_live_search_iv);
        // Only the status text is highlighted; the title on the next line is set as plain text.
        holder.item_live_search_tab.setText(matcherSearchText(context.getResources().getColor(R.color.text_light_blue), data.get(position).getZb_statems(), keyWord));
        holder.item_live_search_title.setText(data.get(position).getA_title());
        holder.item_live_search_time.setText(data.get(position).getCreatetime());
        // Rewired on every bind so a recycled row reports its current index.
        holder.item_live_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind, so it matches the data only until the list
                // changes without a rebind.
                onRecyclerViewItemClickListener.onItemClick(v, position);
            }
        });
    }

    // Highlights every occurrence of the keyword in the given text
    private static SpannableString matcherSearchText(int color, String text, String keyWord) {
        SpannableString sp = new SpannableString(text);
        // Pattern.quote makes regex characters literal, so the keyword "a.b" matches only that
        // exact text and not "axb".
        Pattern p = Pattern.compile(Pattern.quote(keyWord));
        Matcher m = p.matcher(sp);
        // Example: the text "abcab" with the keyword "ab" gives colored spans over 0–2 and 3–5.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            // A new span object is needed for each match, because setting the same object again
            // would move it instead of adding a second highlight.
            sp.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data != null ? data.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_live_search_tab, item_live_search_title, item_live_search_time;
        ImageView item_live_search_iv;
        LinearLayout item_live_search;

        public MyViewHolder(View view) {
            super(view);
            item_live_search_iv = view.findViewById(R.id.item_live_search_iv);
            item_live_search_tab = view.findViewById(R.id.item_live_search_tab);
            item_live_search = view.findViewById(R.id.item_live_search);
            item_live_search_title = view.findViewById(R.id.item_live_search_title);
            item_live_search_time = view.findViewById(R.id.item_live_search_time);
        }
    }
}
