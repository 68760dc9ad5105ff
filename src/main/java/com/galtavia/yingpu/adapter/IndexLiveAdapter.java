/*
 * Turns a list of LiveListBean rows into live-course cards and shows one of three state panels
 * chosen by zb_state: "1" for booked, "2" for replay and "3" for live. For a state "1" row, a
 * Handler bound to that holder sends itself a message every second. Each tick recomputes the time
 * left until kai_strtotime, in epoch seconds, and hides the panels once that time has passed. Each
 * holder keeps its own handler so a rebind can stop it, and handlerList lets clearTimeTasker stop
 * every loop at once. A tap on a card uses the same state code to open one of three activities,
 * passing extras taken from the row.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.live.LiveMakeActivity;
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.activity.home.live.OnlineLiveActivity;
import com.galtavia.yingpu.bean.LiveListBean;

import java.util.ArrayList;
import java.util.List;

//首页在线直播
public class IndexLiveAdapter extends RecyclerView.Adapter<IndexLiveAdapter.HomeLiveViewHolder> {

    /**
     * Every countdown handler made while binding is kept here so clearTimeTasker can stop them
     * all. One is added on each bind of a state "1" row and removed when its holder is bound again.
     */
    private List<Handler> handlerList;
    /**
     * Used to inflate rows, load images with Glide, show the toast and start activities.
     */
    private Context mContext;
    /**
     * Held by reference, so getItemCount and every bind or click read whatever the list holds at
     * that moment.
     */
    private List<LiveListBean> mData;

    public IndexLiveAdapter(Context mContext, List<LiveListBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
        handlerList = new ArrayList<>();
    }
    //销毁时移除倒计时的handler对象
    public void clearTimeTasker(){
        // Removes every pending message from each registered handler, which stops every countdown
        // loop. The handlers stay in the list, so calling this again does no harm.
        if(handlerList.size()>0){
            for(int i=0;i<handlerList.size();i++){
                if(handlerList.get(i)!=null){
                    handlerList.get(i).removeCallbacksAndMessages(null);
                }
            }
        }
    }

    @NonNull
    @Override
    public HomeLiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_index_live,parent,false);
        return new HomeLiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeLiveViewHolder holder, final int position) {
        // A recycled holder may still have the countdown from the row it showed before. That
        // handler is stopped and dropped from handlerList first, so it cannot keep writing the old
        // row's time into these views.
        if(holder.timeHandler!=null){
            holder.timeHandler.removeCallbacksAndMessages(null);
            handlerList.remove(holder.timeHandler);
            holder.timeHandler=null;
        }
        // The state panel is made visible again on each bind because a finished countdown hides
        // it, and a reused holder would otherwise stay hidden.
        holder.home_live_state_ll.setVisibility(View.VISIBLE);
        final RequestOptions options=new RequestOptions();
        options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
        Glide.with(mContext).setDefaultRequestOptions(options).load(mData.get(position).getA_pic()).into(holder.main_iv);

        // A zb_state value other than the three cases leaves the three panels as the last bind
        // left them.
        switch (mData.get(position).getZb_state()){
            case "1":
                //将状态加入

                holder.left_top_tv.setText("已有"+mData.get(position).getYuyue_num()+"人已预约");
                holder.home_live_islive_ll.setVisibility(View.GONE);
                holder.home_live_isreturn_ll.setVisibility(View.GONE);
                holder.home_live_isyuyue_ll.setVisibility(View.VISIBLE);
                break;
            case "2":
                //将状态加入
                holder.left_top_tv.setText("已有"+mData.get(position).getRead_num()+"人看过");
                holder.home_live_islive_ll.setVisibility(View.GONE);
                holder.home_live_isyuyue_ll.setVisibility(View.GONE);
                holder.home_live_isreturn_ll.setVisibility(View.VISIBLE);
                break;
            case "3":
                //将状态加入
                holder.left_top_tv.setText(mData.get(position).getYuyue_num()+"人正在观看");
                holder.home_live_islive_ll.setVisibility(View.VISIBLE);
                holder.home_live_isreturn_ll.setVisibility(View.GONE);
                holder.home_live_isyuyue_ll.setVisibility(View.GONE);
                break;
        }
        // Only booked rows get a countdown, and each bind of such a row creates a new handler.
        if("1".equals(mData.get(position).getZb_state())){
            //倒计时
            Handler timeHandler = new Handler() {
                // The handler reads position and holder as they were captured at bind time. It
                // takes the time from the clock on every tick, so a late message does not add
                // drift.
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    if(msg!=null) {
                        // When there is no start time, the panels are hidden and no further tick
                        // is sent.
                        if(mData.get(position).getKai_strtotime()!=null) {
                            // 获取当前时间（秒）
                            long currentTime = System.currentTimeMillis() / 1000;


                            // kai_strtotime must be numeric text in seconds, or parseLong throws
                            // NumberFormatException inside the handler.
                            long diff = Long.parseLong(mData.get(position).getKai_strtotime()) - currentTime;

                            // 如果时间差大于0，则继续计时
                            if (diff > 0) {
                                // Splits diff into days, hours, minutes and seconds. For example,
                                // diff 90061 gives days 1, hours 90061/3600 - 24 = 1, minutes 1501
                                // - 1440 - 60 = 1, and seconds 90061 - 86400 - 3600 - 60 = 1.
                                long days = diff / 86400;
                                long hours = diff / 3600 - days * 24;
                                long minutes = diff / 60 - days * 24 * 60 - hours * 60;
                                long seconds = diff - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;


                                holder.yuyue_day.setText(days + "");
                                holder.yuyue_hour.setText(hours + "");
                                holder.yuyue_minute.setText(minutes + "");
                                holder.yuyue_second.setText(seconds + "");

                                // The next tick follows one second later. The loop ends only when
                                // diff reaches 0 or clearTimeTasker removes the pending message.
                                sendMessageDelayed(new Message(), 1000);

                            } else {
                                // 倒计时结束
                                holder.home_live_isyuyue_ll.setVisibility(View.GONE);
                                // No message is sent on this path, so the toast appears once and
                                // the loop ends.
                                holder.home_live_state_ll.setVisibility(View.GONE);
                                Toast.makeText(mContext,"结束",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            holder.home_live_isyuyue_ll.setVisibility(View.GONE);
                            holder.home_live_state_ll.setVisibility(View.GONE);
                        }
                    }
                }
            };
            // Registered so that clearTimeTasker can reach it even after the holder moves on.
            handlerList.add(timeHandler);
            holder.timeHandler=timeHandler;
            // The first tick is sent at once, so the countdown shows without waiting one second.
            timeHandler.sendMessage(new Message());
        }

        // Joining with "" turns a null title into the text "null".
        holder.name_tv.setText(""+mData.get(position).getA_title());

        // With kc_total null or "0", the price is blank when both kc_total and buy_price are "0".
        // It is also blank for states "1" and "3", and otherwise reads "¥" plus the price. With a
        // lesson count, kc_total "12" and buy_price "99" give "12讲/¥99".
        if(mData.get(position).getKc_total()==null||"0".equals(mData.get(position).getKc_total())){
            if(mData.get(position).getKc_total()!=null&&"0".equals(mData.get(position).getKc_total())&&"0".equals(mData.get(position).getBuy_price())){
                holder.price_tv.setText("");
            }else if(mData.get(position).getKc_total()==null&&"0".equals(mData.get(position).getKc_total())){
                holder.price_tv.setText("");
            }else {
                if("1".equals(mData.get(position).getZb_state())||"3".equals(mData.get(position).getZb_state())) {
                    holder.price_tv.setText("");
                }else {
                    holder.price_tv.setText("¥" + mData.get(position).getBuy_price());
                }
            }
        }else {
            holder.price_tv.setText(mData.get(position).getKc_total()+"讲/¥"+mData.get(position).getBuy_price());
        }

        // The literal text "null" is treated the same as a missing teacher name.
        if(mData.get(position).getTeacher_name()!=null&&!"null".equals(mData.get(position).getTeacher_name())){
            holder.people_name_tv.setText(""+mData.get(position).getTeacher_name());
        }else {
            holder.people_name_tv.setText("");
        }


        if(mData.get(position).getTeacher_zhiwei()!=null&&!"null".equals(mData.get(position).getTeacher_zhiwei())){
            holder.people_job_tv.setText(""+mData.get(position).getTeacher_zhiwei());
        }else {
            holder.people_job_tv.setText("");
        }

        // The divider is hidden only under the last row.
        if(mData.size()-1==position){
            holder.bottom_line.setVisibility(View.GONE);
        }else {
            holder.bottom_line.setVisibility(View.VISIBLE);
        }
        // The listener keeps the bind-time position and reads mData at that index when tapped. A
        // zb_state value outside "1" to "3" opens nothing.
        holder.home_live_main_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if("1".equals(mData.get(position).getZb_state())){
                    Intent intent=new Intent(mContext, LiveMakeActivity.class);
                    intent.putExtra("webUrl",mData.get(position).getPeixun_weburl());
                    intent.putExtra("a_id",mData.get(position).getA_id());
                    // The "time" extra joins the start and end times with a hyphen.
                    intent.putExtra("time",mData.get(position).getKai_time()+"-"+mData.get(position).getEnd_time());
                    mContext.startActivity(intent);
                }else if("2".equals(mData.get(position).getZb_state())){
                    Intent intent=new Intent(mContext, LiveVideoActivity.class);
                    intent.putExtra("url",mData.get(position).getKc_fujian());
                    intent.putExtra("is_shareweixin",mData.get(position).getIs_shareweixin());
                    intent.putExtra("only_buy",mData.get(position).getOnly_buy());
                    intent.putExtra("unlock",mData.get(position).getUnlock());
                    intent.putExtra("buy_price",mData.get(position).getBuy_price());
                    intent.putExtra("if_buy",mData.get(position).getIf_buy());
                    intent.putExtra("a_id",mData.get(position).getA_id());
                    intent.putExtra("trial",mData.get(position).getTrial());
                    mContext.startActivity(intent);
                }else if("3".equals(mData.get(position).getZb_state())){
                    Intent intent=new Intent(mContext, OnlineLiveActivity.class);
                    intent.putExtra("a_id",mData.get(position).getA_id());
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the row's views. timeHandler is the countdown running for this holder, or null when
     * there is none.
     */
    class HomeLiveViewHolder extends RecyclerView.ViewHolder {

        private ImageView main_iv;
        private TextView left_top_tv;
        private LinearLayout home_live_main_ll;
        private TextView name_tv;
        private TextView price_tv;
        private TextView people_name_tv;
        private TextView people_job_tv;

        private LinearLayout home_live_isyuyue_ll;
        private LinearLayout home_live_isreturn_ll;
        private LinearLayout home_live_islive_ll;

        private TextView yuyue_day;
        private TextView yuyue_hour;
        private TextView yuyue_minute;
        private TextView yuyue_second;

        private LinearLayout home_live_state_ll;
        private View bottom_line;
        private Handler timeHandler;

        public HomeLiveViewHolder(View view) {
            super(view);
            main_iv=view.findViewById(R.id.home_live_main_iv);
            left_top_tv=view.findViewById(R.id.home_live_train_left_top_tv);
            name_tv=view.findViewById(R.id.home_live_name_tv);
            price_tv=view.findViewById(R.id.home_live_price_tv);

            // The teacher name goes into the view with id home_live_time_tv.
            people_name_tv=view.findViewById(R.id.home_live_time_tv);
            people_job_tv=view.findViewById(R.id.home_live_job_tv);

            home_live_main_ll=view.findViewById(R.id.home_live_main_ll);

            home_live_islive_ll=view.findViewById(R.id.home_live_islive_ll);
            home_live_isreturn_ll=view.findViewById(R.id.home_live_isreturn_ll);
            home_live_isyuyue_ll=view.findViewById(R.id.home_live_isyuyue_ll);

            yuyue_day=view.findViewById(R.id.home_live_yuyue_day);
            yuyue_hour=view.findViewById(R.id.home_live_yuyue_hour);
            yuyue_minute=view.findViewById(R.id.home_live_yuyue_minute);
            yuyue_second=view.findViewById(R.id.home_live_yuyue_second);
            home_live_state_ll=view.findViewById(R.id.home_live_state_ll);
            bottom_line=view.findViewById(R.id.bottom_line);
        }
    }

}
