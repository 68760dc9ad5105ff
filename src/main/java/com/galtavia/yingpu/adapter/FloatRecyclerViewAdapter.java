/*
 * Binds a list of VideoToutiaoBean entries into RecyclerView rows, each showing a thumbnail,
 * title, duration, publish time, read count and up to two note tags, with the row layout varied by
 * an optional style flag. onBindViewHolder fills each VideoHolder and wires its clicks: the play
 * button and the whole row go straight to registered listeners, the back button finishes the host
 * activity, and the menu button opens a popup through showUpPop. The popup offers share, comment
 * and collect; share starts ShareActivity directly, while comment and collect go to listeners
 * registered through the setters. Every callback reports the row position captured when the row
 * was bound, and listeners may be set at any time because each click reads the current listener.
 */
package com.galtavia.yingpu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareActivity;
import com.galtavia.yingpu.bean.video.VideoToutiaoBean;
import com.galtavia.yingpu.pop.PopupWindow.CommonPopupWindow;

import java.util.List;

public class FloatRecyclerViewAdapter extends RecyclerView.Adapter<FloatRecyclerViewAdapter.VideoHolder> {

    /**
     * Backing data; it must be non-null by the time getItemCount runs, since that method reads it
     * without a check.
     */
    private List<VideoToutiaoBean> videos;
    /**
     * Kept as an Activity rather than a plain Context because the back button finishes it, and the
     * popup and the share intent are started from it.
     */
    private Activity context;
    private OnChildViewClickListener mOnChildViewClickListener;
    private OnItemClickListener onItemClickListener;
    private OnCommentClickListener onCommentClickListener;
    private OnCollectClickListener onCollectClickListener;
    /**
     * The most recently created popup menu; showUpPop checks it so a second menu is not opened
     * while one is visible, and the menu's click handlers dismiss it.
     */
    private CommonPopupWindow popupWindow;
    /**
     * Selects the row variant in onBindViewHolder: "details", "collect", or anything else,
     * including null from the two-argument constructor, for the default list look.
     */
    private String styleFlag;

    /**
     * Leaves styleFlag null, so every row uses the default variant.
     */
    public FloatRecyclerViewAdapter(List<VideoToutiaoBean> videos, Activity context){
        this.videos = videos;
        this.context = context;
    }

    public FloatRecyclerViewAdapter(List<VideoToutiaoBean> videos, Activity context,String styleFlag){
        this.videos = videos;
        this.context = context;
        this.styleFlag = styleFlag;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_float_video,parent,false);

        VideoHolder videoHolder = new VideoHolder(view);

        return videoHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoHolder holder, final int position) {


        // The divider is shown only when the list holds two or more videos; a single-item list
        // hides it.
        if (videos != null && videos.size() >1) {
            holder.view_toutiao_line.setVisibility(View.VISIBLE);
        } else {
            holder.view_toutiao_line.setVisibility(View.GONE);
        }

        final VideoToutiaoBean videoToutiaoBean = videos.get(position);


        // In the details variant, the back button and a separate details title replace the popup
        // menu button and the normal title. The title text is written into the details view here,
        // while the normal title is still filled further down.
        if (!TextUtils.isEmpty(styleFlag) && "details".equals(styleFlag)) {
            holder.back.setVisibility(View.VISIBLE);
            holder.tvPopMenu.setVisibility(View.GONE);
            holder.title.setVisibility(View.GONE);
            holder.tv_video_details_title.setVisibility(View.VISIBLE);
            holder.tv_video_details_title.setText(videoToutiaoBean.getVideo_title());
        } else if (!TextUtils.isEmpty(styleFlag) && "collect".equals(styleFlag)) {
            // The collect variant only makes the menu invisible, which keeps its layout space, and
            // does not change the visibility of the other views.
            holder.tvPopMenu.setVisibility(View.INVISIBLE);
        } else {
            // Default variant: the menu and the normal title are shown, and the back button and
            // the details title are hidden.
            holder.back.setVisibility(View.GONE);
            holder.tvPopMenu.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.VISIBLE);
            holder.tv_video_details_title.setVisibility(View.GONE);
        }

        /**
         * 视频笔记
         */
        String video_note = videoToutiaoBean.getVideo_note();
        if (!TextUtils.isEmpty(video_note)) {
            // Notes are comma-separated and at most the first two parts are shown; for example,
            // "a,b,c" shows "a" and "b", and "a" shows only the first tag.
            String[] split = video_note.split(",");
            // String.split drops trailing empty strings, so a note such as "," yields zero parts
            // and both tags are hidden.
            if (split.length == 0) {
                holder.tv_video_note1.setVisibility(View.GONE);
                holder.tv_video_note2.setVisibility(View.GONE);
            } else {
                if (split.length == 1) {
                    holder.tv_video_note1.setVisibility(View.VISIBLE);
                    holder.tv_video_note2.setVisibility(View.GONE);
                    holder.tv_video_note1.setText(split[0]);
                } else if (split.length > 1) {
                    holder.tv_video_note1.setVisibility(View.VISIBLE);
                    holder.tv_video_note2.setVisibility(View.VISIBLE);
                    holder.tv_video_note1.setText(split[0]);
                    holder.tv_video_note2.setText(split[1]);
                }
            }
        } else {
            holder.tv_video_note1.setVisibility(View.GONE);
            holder.tv_video_note2.setVisibility(View.GONE);
        }


        // Back finishes the hosting activity. The button is visible only in the details variant,
        // but the listener is set for every row.
        holder.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.finish();
            }
        });
        holder.title.setText(videoToutiaoBean.getVideo_title());
        // Stores the bound position on the player container under key_position, so code that holds
        // only that view can read which row it belongs to.
        holder.mPlayerContainer.setTag(R.id.key_position, position);
        Glide.with(holder.mThumb.getContext())
                .load(videoToutiaoBean.getVideo_img())
                .into(holder.mThumb);
        //视频时长
        holder.tv_thumb_duration.setText(videoToutiaoBean.getVideo_duration());
        //发布时间
        holder.tv_video_time.setText(videoToutiaoBean.getCreatetime());
        // A missing read count is shown as 0, giving the text "0人学过".
        String video_read_num = videoToutiaoBean.getVideo_read_num() == null ? "0" : videoToutiaoBean.getVideo_read_num();
        holder.tv_video_study_number.setText(video_read_num + "人学过");

        // The play button reports the row view, the thumbnail view and the position captured when
        // this row was bound.
        holder.mthumbPlayButton.setOnClickListener(view -> {
            if (mOnChildViewClickListener != null) {
                mOnChildViewClickListener.onChildViewClick(holder.itemView, holder.mThumb, position);
            }
        });

        // Opens the share/comment/collect menu for this row, passing the comment and collect
        // listeners that are current at click time.
        holder.tvPopMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpPop(v,videoToutiaoBean, onCommentClickListener,onCollectClickListener,position);
            }
        });




        // Tapping the rest of the row reports the row view and its bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(holder.itemView,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null, so callers must supply a list.
        return videos.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not search the view
     * tree each time.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        private ImageView back;
        private TextView title;
        private FrameLayout layout_thumb;
        private ImageView mThumb;
        private ImageView mthumbPlayButton;
        private FrameLayout mPlayerContainer;
        private TextView tv_video_study_number;
        private TextView tv_video_time;
        private TextView tvPopMenu;
        private View view_toutiao_line;
        private TextView tv_thumb_duration; //视频时长
        private TextView tv_thumb_floating_window;
        private TextView tv_video_note1;
        private TextView tv_video_note2;
        private TextView tv_video_details_title;

        VideoHolder(View itemView) {
            super(itemView);
            back = itemView.findViewById(R.id.tv_back);
            title = itemView.findViewById(R.id.tv_title);
            mThumb = itemView.findViewById(R.id.thumb);
            mPlayerContainer = itemView.findViewById(R.id.player_container);
            tvPopMenu = itemView.findViewById(R.id.tv_pop_menu);
            view_toutiao_line = itemView.findViewById(R.id.view_toutiao_line);
            mthumbPlayButton = itemView.findViewById(R.id.iv_thumb_img_play);
            tv_video_time = itemView.findViewById(R.id.tv_video_time);
            tv_video_study_number = itemView.findViewById(R.id.tv_video_study_number);
            tv_video_note1 = itemView.findViewById(R.id.tv_video_note1);
            tv_video_note2 = itemView.findViewById(R.id.tv_video_note2);
            tv_thumb_duration = itemView.findViewById(R.id.tv_thumb_duration);
            tv_video_details_title = itemView.findViewById(R.id.tv_video_details_title);
            layout_thumb = itemView.findViewById(R.id.layout_thumb);
            tv_thumb_floating_window = itemView.findViewById(R.id.tv_thumb_floating_window);
        }
    }

    /**
     * 设置点击缩略图回调
     * @param mOnChildViewClickListener   回调接口
     */
    public void setOnChildViewClickListener(OnChildViewClickListener mOnChildViewClickListener){
        this.mOnChildViewClickListener = mOnChildViewClickListener;
    }

    /**
     * 设置子项的点击事件
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.onItemClickListener = mOnItemClickListener;
    }

    /**
     * 点击缩略图回调接口
     */
    public interface OnChildViewClickListener {
        void onChildViewClick(View itemView, View view, int position);
    }

    /**
     * 子项条目点击事件回调接口
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public OnCommentClickListener getOnCommentClickListener() {
        return onCommentClickListener;
    }

    /**
     * 设置评论点击事件
     */
    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    /**
     * 评论点击事件回调接口
     */
    public interface OnCommentClickListener{
        void onCommentClick(int curPosition);
    }


    public OnCollectClickListener getOnCollectClickListener() {
        return onCollectClickListener;
    }

    /**
     * 设置收藏点击事件
     */
    public void setOnCollectClickListener(OnCollectClickListener onCollectClickListener) {
        this.onCollectClickListener = onCollectClickListener;
    }

    /**
     * 收藏点击事件回调接口
     */
    public interface OnCollectClickListener{
        void onCollectClick(int curPosition);
    }




    /**
     * Builds and shows the popup menu anchored to the tapped view. It returns early while a menu
     * created earlier is still showing, so repeated taps cannot stack menus.
     */
    public void showUpPop(View view, final VideoToutiaoBean videoToutiaoBean, final OnCommentClickListener onCommentClickListener, final OnCollectClickListener onCollectClickListener, final int position) {
        if (popupWindow != null && popupWindow.isShowing()) return;
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(R.layout.popup_toutiao_menu)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // Only the menu layout requested above is wired; the check keeps the
                        // callback from touching views of any other layout id.
                        if (R.layout.popup_toutiao_menu == layoutResId) {
                            TextView tv_pop_share = (TextView) view.findViewById(R.id.tv_toutiao_pop_share);
                            TextView tv_pop_comment = (TextView) view.findViewById(R.id.tv_toutiao_pop_comment);
                            TextView tv_pop_collect = (TextView) view.findViewById(R.id.tv_toutiao_pop_collect);
                            // An isCollect value of "1" marks a video that is already collected:
                            // the collect entry then shows the collected label in the app's main
                            // color. Any other value, including null, shows the plain label in
                            // dark text.
                            if ("1".equals(videoToutiaoBean.getIsCollect())) {
                                tv_pop_collect.setTextColor(context.getResources().getColor(R.color.app_main_color));
                                tv_pop_collect.setText("已收藏");
                            } else {
                                tv_pop_collect.setTextColor(context.getResources().getColor(R.color.text_dark_1));
                                tv_pop_collect.setText("收藏");
                            }


                            tv_pop_share.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Share is handled here rather than through a listener: it
                                    // passes the video's share URL and title to ShareActivity,
                                    // then closes the menu.
                                    Intent intent = new Intent(context, ShareActivity.class);
                                    intent.putExtra("weixin_share_url", videoToutiaoBean.getShareUrl());
                                    intent.putExtra("weixin_share_content", videoToutiaoBean.getVideo_title());
                                    context.startActivity(intent);
                                    popupWindow.dismiss();
                                }
                            });
                            tv_pop_collect.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Collect and comment close the menu first, then report the
                                    // position captured when the row was bound; with no listener
                                    // set, the tap only closes the menu.
                                    popupWindow.dismiss();
                                    if (onCollectClickListener != null) {
                                        onCollectClickListener.onCollectClick(position);
                                    }
                                }
                            });
                            tv_pop_comment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                    if (onCommentClickListener != null) {
                                        onCommentClickListener.onCommentClick(position);
                                    }
                                }
                            });
                        }
                    }
                })
                .create();
        // The upward offset is the popup's height plus the anchor's measured height, so passing
        // its negative lifts the menu from below the anchor to end at the anchor's top edge. For
        // example, a 100px popup on a 40px anchor is shifted up by 140px.
        int xoffInPixels = popupWindow.getHeight() + view.getMeasuredHeight();//这里是距离上方的距离
        popupWindow.showAsDropDown(view, 0, -xoffInPixels);
    }


}
