/*
 * Reuses the note row layout item_biji_list for a CityBean list. Each row writes getCity_name into
 * the title view and getLevel into the content view.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.CityBean;

import java.util.List;

/**
 * 学习园地笔记列表。JsonUtil.getReaderNotesList 把 bj_title 放在 city_name，bj_content 放在 level。
 */
public class ReaderNotesAdapter extends RecyclerView.Adapter<ReaderNotesAdapter.MyViewHolder> {
    private Context context;
    private List<CityBean> data;

    public ReaderNotesAdapter(Context context, List<CityBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This uses the same row layout as BiJiListAdapter, so both lists look alike.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_biji_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Title comes from city_name and body from level, following how the list was filled.
        holder.title_tv.setText(data.get(position).getCity_name());
        holder.content_tv.setText(data.get(position).getLevel());
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title_tv;
        TextView content_tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            title_tv = itemView.findViewById(R.id.item_biji_title);
            content_tv = itemView.findViewById(R.id.item_biji_content);
        }
    }
}
