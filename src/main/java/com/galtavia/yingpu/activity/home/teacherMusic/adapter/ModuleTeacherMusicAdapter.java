/*
 * Binds a list of teacher music items to RecyclerView rows, each with a title, an intro line, a
 * play control and a share icon. Row colours and the play icon are chosen from each item's
 * playStatue and learn_status. Taps on the title or any play widget call onPlay or onPause on the
 * ItemClickListener, depending on the play state. The share icon calls onShare and the whole row
 * calls onItemClick. Items are appended through addData, and each bound holder is cached by
 * position in a map that getHolder exposes, so callers can restyle visible rows without rebinding.
 */
package com.galtavia.yingpu.activity.home.teacherMusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.teacherMusic.TeacherMusicListBean;
import com.galtavia.yingpu.fragment.event.PlayerState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleTeacherMusicAdapter extends RecyclerView.Adapter<ModuleTeacherMusicAdapter.ViewHolder> {
    /**
     * Every callback gets the adapter position that was captured when the row was last bound.
     */
    public interface ItemClickListener{
        void onItemClick(int position);
        void onShare(int position);
        void onPlay(int position);
        void onPause(int position);
    }
    private ItemClickListener mListener;
    /**
     * getList returns this same list, so a caller that changes it must also notify the adapter.
     */
    List<TeacherMusicListBean.DataBean> mList;
    private Context mContext;

    private Map<Integer ,CheckBox> mMap ;
    /**
     * Maps each position to the holder most recently bound there; onBindViewHolder keeps each
     * holder under at most one position.
     */
    private Map<Integer ,ViewHolder> mHolder ;
    private int mPlayPosition = -1;

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView name;
        public TextView intro;
        private ImageView share;
        public ImageView play;
        private TextView playName;
        private LinearLayout playLayout;
        public ViewHolder( View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            intro = (TextView) itemView.findViewById(R.id.tv_intro);
            share = (ImageView) itemView.findViewById(R.id.iv_share);
            play = (ImageView) itemView.findViewById(R.id.tv_play);
            playName = (TextView) itemView.findViewById(R.id.tv_play_name);
            playLayout = (LinearLayout)itemView.findViewById(R.id.ll_play);
        }

    }
    public ModuleTeacherMusicAdapter(Context context){
        mContext=context;
        mList = new ArrayList<>();
        mMap = new HashMap<>();
        mHolder = new HashMap<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row use its layout parameters while
        // the RecyclerView adds it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.moudle_item_teacher_music,viewGroup,false);
        return new ViewHolder(view);
    }

    public List<TeacherMusicListBean.DataBean>  getList(){
        return mList;
    }


    public Map<Integer ,CheckBox> getPlayButton() {
        return mMap;
    }

    public Map<Integer, ViewHolder> getHolder() {
        return mHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            final TeacherMusicListBean.DataBean data = mList.get(position);
            // The branches test idle unfinished items, then playing, then idle finished items
            // (learn_status 1), then paused items. A recycled holder whose item matches none of
            // them keeps the colours from its previous bind.
            if(data.getPlayStatue()==0&&data.getLearn_status()!=1){
                holder.name.setTextColor(Color.parseColor("#333333"));
                holder.play.setImageResource(R.mipmap.module_teacher_music_play_gray);
                holder.playName.setTextColor(Color.parseColor("#666666"));
            }else if(data.getPlayStatue()==PlayerState.STATUE_PLAY){
                holder.name.setTextColor(Color.parseColor("#00A794"));
                holder.play.setImageResource(R.mipmap.module_teacher_music_play_green);
                holder.playName.setTextColor(Color.parseColor("#00A794"));
            }else if(data.getLearn_status()==1&&data.getPlayStatue()==0){
                holder.name.setTextColor(Color.parseColor("#999999"));
                holder.play.setImageResource(R.mipmap.module_teacher_music_play_gray);
                holder.playName.setTextColor(Color.parseColor("#666666"));
            }else if(data.getPlayStatue()==PlayerState.STATUE_PAUSE){
                holder.name.setTextColor(Color.parseColor("#00A794"));
                holder.play.setImageResource(R.mipmap.module_teacher_music_play_gray);
                holder.playName.setTextColor(Color.parseColor("#666666"));
            }

        // Listeners are set again on each bind so they capture this row's position and data, not
        // those of a recycled holder.
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.onShare(position);
                }
            }
        });
            holder.name.setText(data.getA_title());
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play state 0 and STATUE_PAUSE both call onPlay, STATUE_PLAY calls onPause, and
                // any other value does nothing.
                switch (data.getPlayStatue()){
                    case 0:
                        mListener.onPlay(position);

                        break;
                    case PlayerState.STATUE_PLAY:
                        mListener.onPause(position);

                        break;
                    case PlayerState.STATUE_PAUSE:
                        mListener.onPlay(position);

                        break;
                }
            }
        });
        // Same state-to-callback mapping as the title, so the whole play area behaves as one
        // button.
        holder.playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getPlayStatue()){
                    case 0:
                        mListener.onPlay(position);

                        break;
                    case PlayerState.STATUE_PLAY:
                        mListener.onPause(position);

                        break;
                    case PlayerState.STATUE_PAUSE:
                        mListener.onPlay(position);

                        break;
                }
            }
        });
        // Same mapping again for the play icon itself.
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getPlayStatue()){
                    case 0:
                        mListener.onPlay(position);

                        break;
                    case PlayerState.STATUE_PLAY:
                        mListener.onPause(position);

                        break;
                    case PlayerState.STATUE_PAUSE:
                        mListener.onPlay(position);

                        break;
                }
            }
        });
        // Same mapping for the play label.
        holder.playName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getPlayStatue()){
                    case 0:
                        mListener.onPlay(position);
                        break;
                    case PlayerState.STATUE_PLAY:
                        mListener.onPause(position);

                        break;
                    case PlayerState.STATUE_PAUSE:
                        mListener.onPlay(position);

                        break;
                }
            }
        });

            // The string resource takes three arguments: the duration text, the learner count and
            // the label from getLearnName.
            holder.intro.setText(mContext.getResources().getString(R.string.module_teacher_music_intro,data.getReckontime(),data.getLearn_num(),getLearnName(data.getLearn_status())));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        mListener.onItemClick(position);
                    }
                }
            });

           // With no attachment address, the play and share icons are made INVISIBLE rather than
           // GONE, so the row keeps its layout.
           String drss = data.getFj_drss();
            if(drss!=null&&!drss.equals("")){
                holder.play.setVisibility(View.VISIBLE);
                holder.share.setVisibility(View.VISIBLE);
            }else{
                holder.play.setVisibility(View.INVISIBLE);
                holder.share.setVisibility(View.INVISIBLE);
            }

            //缓存viewholder
            mHolder.values().remove(holder);
            mHolder.put(position,holder);

    }

    /**
     * Maps learn status 1, 2 and 3 to their labels; any other value yields an empty string.
     */
    private String getLearnName(int learnStatue){
        String learnStatueStr = "";
        switch (learnStatue){
            case 1:
                learnStatueStr = "已学完";
                break;
            case 2:
                learnStatueStr = "未学完";
                break;
            case 3:
                learnStatueStr = "未学过";
                break;
        }
        return learnStatueStr;
    }



    /**
     * A null or empty list is ignored; otherwise the items are appended and every row is rebound.
     */
    public void addData(List<TeacherMusicListBean.DataBean> pList) {
        if(pList!=null&&pList.size()>0){
            mList.addAll(pList);
            notifyDataSetChanged();
        }
    }

    /**
     * Only stores the position; no code in this adapter reads it.
     */
    public void setPlayPosition(int position){
        mPlayPosition=position;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setListener(ItemClickListener pListener) {
        mListener = pListener;
    }
}
