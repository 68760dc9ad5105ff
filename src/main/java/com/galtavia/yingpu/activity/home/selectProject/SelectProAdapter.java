/*
 * Binds a Cursor of saved search terms to a RecyclerView, one row per cursor row, showing its
 * "name" column next to a close icon. Taps on a row and on its icon go to the SelectListener set
 * through setListener, which receives the cursor, the bound position and the title captured when
 * the row was bound.
 */
package com.galtavia.yingpu.activity.home.selectProject;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavia.yingpu.R;

public class SelectProAdapter extends RecyclerView.Adapter<SelectProAdapter.ViewHolder>{

    private Context mContext;
    private Cursor mCursor;
    private SelectListener mListener;

    public SelectProAdapter(Context context, Cursor results) {
        mContext = context;
        mCursor=results;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.module_item_search_view,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String mTitle = "";
        // If the cursor cannot move to this position, the title stays empty and the text view
        // keeps whatever a recycled holder showed before.
        if (mCursor.moveToPosition(position)) {
            mTitle = mCursor.getString(mCursor.getColumnIndexOrThrow("name"));
            holder.tv_title.setText(mTitle);
        }
        // The position and title are fixed at bind time, so a click reports the row as it was
        // bound. The cursor passed along is shared, and its current position may have moved since.
        String finalMTitle = mTitle;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemSelect(mCursor,position, finalMTitle);
            }
        });

        holder.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemDelect(mCursor,position, finalMTitle);
            }
        });
    }

    public void setListener(SelectListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count is the cursor's count, so the list shows exactly the rows the query
        // returned.
        return mCursor.getCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title;
        ImageView iv_close;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            iv_close=itemView.findViewById(R.id.iv_close);
        }
    }

    public interface SelectListener {
        void onItemSelect(Cursor cursor,int position, String title);
        void onItemDelect(Cursor cursor,int position, String title);
    }
}
