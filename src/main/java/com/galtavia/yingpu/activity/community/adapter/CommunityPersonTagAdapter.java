/*
 * Lists tag strings as colored chips. addData appends tags, and each bind picks a random index
 * from 0 to 5 and uses it for both the text color and the background drawable. The color and
 * background of a chip always match, but a chip can change color each time its row is rebound.
 */
package com.galtavia.yingpu.activity.community.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CommunityPersonTagAdapter extends RecyclerView.Adapter<CommunityPersonTagAdapter.ViewHolder> {

    private static final String TAG = "CommunityPersonTagAdapt";
    private Context mContext;
    private List<String> mList;
    /**
     * mColor and mBg are paired by index and both hold six entries, matching the bound that
     * getColorIndex draws from.
     */
    private String[] mColor={"#07bfab","#00baff","#ff6f6f","#ffae00","#9e77f6","#07bf6f"};
    private int []mBg={R.drawable.module_community_person_tag_bg1,R.drawable.module_community_person_tag_bg2,
            R.drawable.module_community_person_tag_bg3,R.drawable.module_community_person_tag_bg4,
            R.drawable.module_community_person_tag_bg5,R.drawable.module_community_person_tag_bg6};

    public CommunityPersonTagAdapter(Context mContext){
        this.mContext=mContext;
        mList=new ArrayList<>();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).
                inflate(R.layout.item_community_person_tag_layout,parent,false);
        return new ViewHolder(view);
    }


    /**
     * A null list is ignored. Otherwise the tags are appended and every row rebinds, so each chip
     * gets a new random color.
     */
    public void addData(List<String> s){
        if (s==null)return;
        mList.addAll(s);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        holder.mTag.setText(mList.get(i));
        int color=getColorIndex();
        Log.e(TAG, "onBindViewHolder: color:"+color );
        holder.mTag.setTextColor(Color.parseColor(mColor[color]));
        holder.mTag.setBackgroundResource(mBg[color]);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * 获取随机颜色
     */
    private int getColorIndex(){
        // A new Random is made on each call. nextInt(6) returns a value from 0 to 5, which is a
        // valid index into both arrays.
        Random r=new Random();
        int color=r.nextInt(6);
        return color;

    }


    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView mTag;

        public ViewHolder(View itemView) {
            super(itemView);

            mTag =itemView.findViewById(R.id.tv_tag);

        }
    }
}
