/*
 * Shows search results as item_home_everyday rows, with every occurrence of the search keyword in
 * each title coloured text_light_blue. The keyword is fixed at construction; onBindViewHolder
 * passes it with each title to matcherSearchText and sets the returned styled text on the title
 * view, while the picture, author and content are set as plain values. Row clicks go to the
 * listener given to setOnItemClickListener, which a holder picks up only if it was set before that
 * holder was created.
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
import com.galtavia.yingpu.bean.EverydayBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *搜索结果   适配器，标题中的关键词高亮
 */
public class EverydaySearchAdapter extends RecyclerView.Adapter<EverydaySearchAdapter.MyViewHolder> {

    private Context context;
    private List<EverydayBean> data;
    /**
     * Private with no setter, so searching for a different word needs a new adapter.
     */
    private String keyWord;
    public EverydaySearchAdapter(Context context, List<EverydayBean> data,String keyWord){
        this.context=context;
        this.data=data;
        this.keyWord = keyWord;

    }

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener=null;
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.onRecyclerViewItemClickListener=listener;
    }
    @Override
    public EverydaySearchAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EverydaySearchAdapter.MyViewHolder holder=new EverydaySearchAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_everyday,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(EverydaySearchAdapter.MyViewHolder holder, final int position) {

        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        // Placeholder and error share the loading image, so a failed load looks the same as one
        // still in progress.
        Glide.with(context).setDefaultRequestOptions(myOptions).load(data.get(position).getA_pic()).into(holder.item_everyday_iv);
        //带有高亮的文本
        holder.item_everyday_title1.setText(matcherSearchText(context.getResources().getColor(R.color.text_light_blue),data.get(position).getA_title(),keyWord));
        holder.item_everyday_author.setText(data.get(position).getZuozhe());
        holder.item_everyday_content.setText(data.get(position).getA_content());

    }
    /**
     *       对文本中的特殊文字    关键词   进行特殊的处理
     * @param color    高亮颜色
     * @param text     标题的内容
     * @param keyword  关键词
     */
    private static SpannableString matcherSearchText(int color, String text, String keyword) {
        // Wraps the title so colour spans can be attached without changing its characters.
        SpannableString spannableString = new SpannableString(text);
        // Pattern.quote makes the keyword match as plain text, so characters such as '.' or '(' in
        // a search are not read as regex syntax; no flags are given, so matching is
        // case-sensitive.
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(spannableString);

        // Each non-overlapping match gets its own span: title "ab cab" with keyword "ab" gives
        // spans over 0–2 and 4–6.
        while (matcher.find()) {

            int start = matcher.start();
            int end = matcher.end();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text later inserted at
            // either edge of a match.
            spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return data!=null?data.size():0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView item_everyday_iv;
        TextView item_everyday_title1,item_everyday_author,item_everyday_content;
        LinearLayout item_everyday_heard;
        public MyViewHolder(View itemView) {
            super(itemView);
            item_everyday_iv=itemView.findViewById(R.id.item_everyday_iv);
            item_everyday_title1=itemView.findViewById(R.id.item_everyday_title1);
            item_everyday_author=itemView.findViewById(R.id.item_everyday_author);
            item_everyday_content=itemView.findViewById(R.id.item_everyday_content);
            item_everyday_heard = itemView.findViewById(R.id.item_everyday_heard);
            // Checked once when the holder is made; holders created before setOnItemClickListener
            // never report clicks.
            if(onRecyclerViewItemClickListener != null){
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition gives the row this holder shows at click time, not the
                        // position of its first bind.
                        onRecyclerViewItemClickListener.onItemClick(v,getPosition());
                    }
                });
            }

        }
    }


}
