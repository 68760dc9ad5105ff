/*
 * Lists recommended friends in a RecyclerView, one row per FriendsInfo, showing a phone number and
 * a creation time. onBindViewHolder substitutes empty text for null fields and shortens the time
 * to its first ten characters. The whole list can be swapped through setFriends.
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
import com.galtavia.yingpu.bean.recommentBean.FriendsInfo;

import java.util.List;

public class FriendsInfoAdapter extends RecyclerView.Adapter<FriendsInfoAdapter.ViewHolder> {

    private Context context;
    /**
     * Must be non-null when getItemCount runs, since that method reads it without a check.
     */
    private List<FriendsInfo> friends;

    public FriendsInfoAdapter(Context context, List<FriendsInfo> friends) {
        this.context = context;
        this.friends = friends;
    }


    /**
     * Replaces only the list reference and notifies nothing, so the visible rows change only after
     * the caller triggers a refresh of the RecyclerView.
     */
    public void setFriends(List<FriendsInfo> friends) {
        this.friends = friends;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_friends_info_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FriendsInfo friendsInfo = friends.get(position);
        String user_tel = friendsInfo.getUser_tel() == null ? "" : friendsInfo.getUser_tel();
        holder.tv_recommend_friend_phone.setText(user_tel);
        String createtime = friendsInfo.getCreatetime() == null ? "" : friendsInfo.getCreatetime();
        // Times longer than 10 characters are cut to their first 10; for example, a 19-character
        // timestamp keeps characters 0 to 9. Shorter strings, including the empty fallback, are
        // shown unchanged.
        if (createtime.length() > 10) {
            createtime = createtime.substring(0,10);
        }
        holder.tv_recommend_friend_time.setText(createtime);
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }


    /**
     * Holds the two text views, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_recommend_friend_phone;
        private TextView tv_recommend_friend_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_recommend_friend_phone = itemView.findViewById(R.id.tv_recommend_friend_phone);
            tv_recommend_friend_time = itemView.findViewById(R.id.tv_recommend_friend_time);
        }
    }
}
