/*
 * Renders a person's posts as cards showing author, location and time, text, up to three images,
 * an official-reply line, and counters for likes, official likes, shares and comments. addData
 * appends posts and redraws. onBindViewHolder fills each card and forwards share, menu, card, like
 * and official-like actions to an ItemListener by adapter position. Avatar taps open
 * CommunityPersonInfoActivity, and image taps open BigPicDialogFragment on the post's image list.
 * The like checkboxes rewrite their own counter text through getZanText, so setListener has to run
 * before any card is touched.
 */
package com.galtavia.yingpu.activity.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.dialog.BigPicDialogFragment;
import com.galtavia.yingpu.activity.community.view.CommunityPersonInfoActivity;
import com.galtavia.yingpu.bean.communityBean.PersonHomePostResult;
import com.galtavia.yingpu.view.RatioImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityPersonPostAdapter extends RecyclerView.Adapter<CommunityPersonPostAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This backing list is what getList returns, so callers can map a callback position to its
     * post.
     */
    private List<PersonHomePostResult.DataBean.Post> mList;
    private ItemListener mListener;


    public CommunityPersonPostAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    /**
     * list must be non-null, because addAll throws on null. Posts go after existing ones and the
     * whole list redraws.
     */
    public void addData(List<PersonHomePostResult.DataBean.Post> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<PersonHomePostResult.DataBean.Post> getList() {
        return mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_community_recommend_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PersonHomePostResult.DataBean.Post data = mList.get(position);
        // An empty advice string hides the reply block, though its text is still set below.
        // getCheckAdvise must not return null, or equals throws.
        if (data.getCheckAdvise().equals("")) {
            holder.mReplyLayout.setVisibility(View.GONE);
        }else {
            holder.mReplyLayout.setVisibility(View.VISIBLE);
        }
        // The label comes out coloured, and the advice text after it is parsed as HTML too.
        holder.mReply.setText(Html.fromHtml("<font color=#00A794>官方回复:</font>"+data.getCheckAdvise()));
        // The format string receives the province plus one space, the city plus two spaces, and
        // the creation time.
        holder.mTvInfo.setText(mContext.getString(R.string.community_recommend_location_time,
                data.getProvince() + " ", data.getCity() + "  ", data.getCreateTime()));

        holder.mReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The official-like checkbox shows getCheckCount as its text.
        holder.cbGf.setText(data.getCheckCount());
        //默认图片
        RequestOptions options1 = new RequestOptions()
                .error(R.mipmap.module_commuinty_post_default)
                .placeholder(R.mipmap.module_commuinty_post_default);

        // Url i goes into mImgList.get(i), which holds only three views, so at most three urls are
        // shown. Slots with an empty url or no url are cleared and hidden.
        if (data.getImg() != null && data.getImg().size() != 0) {
            holder.llImg.setVisibility(View.VISIBLE);
            for (int i = 0; i < holder.mImgList.size(); i++) {
                RatioImageView imageView = holder.mImgList.get(i);
                // With two urls, slots 0 and 1 load and slot 2 takes "". INVISIBLE keeps that
                // slot's space, so the first two slots keep their width.
                String url = i < data.getImg().size() ? data.getImg().get(i) : "";
                if (!url.isEmpty()) {
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(url)
                            .apply(options1)
                            .into(imageView);
                } else {
                    // Clearing cancels a load started for a post this holder showed earlier, so an
                    // old image can't land in the hidden slot.
                    Glide.with(mContext).clear(imageView);
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // With no images the whole strip is gone. The slot views keep their old state until a
            // post with images is bound.
            holder.llImg.setVisibility(View.GONE);
        }

        RequestOptions options2 = new RequestOptions()
                .error(R.mipmap.module_commuinty_partical_default)
                .placeholder(R.mipmap.module_commuinty_partical_default);

        Glide.with(mContext)
                .load(data.getUserHead())
                .apply(options2)
                .into(holder.mImageView);

        holder.mName.setText(data.getUserName());
        // Counters are strings shown as they are. getZanText later parses them as integers.
        holder.mThumbs.setText(data.getZanCount());
        holder.mShare.setText(data.getShareCount());
        holder.mComment.setText(data.getCommentCount());
        holder.mTvContent.setText(data.getContent());

        // 复用的 holder 上还挂着上一条数据的监听，先移除，避免设置状态时误触发
        holder.cbGf.setOnCheckedChangeListener(null);
        holder.mThumbs.setOnCheckedChangeListener(null);

        // A value of 1 means the post already has that like. Any other value leaves the box
        // unchecked.
        if (data.getGfZan() == 1) {
            holder.cbGf.setChecked(true);
        } else {
            holder.cbGf.setChecked(false);
        }

        if (data.getPostZan() == 1) {
            holder.mThumbs.setChecked(true);
        } else {
            holder.mThumbs.setChecked(false);
        }

        /**
         * 分享
         */
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each callback passes the position captured when this card was bound.
                mListener.onShare(position);
            }
        });

        holder.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onMenuClick(position);
            }
        });

        /**
         * 点赞
         */
        holder.mThumbs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener is told first, and then the text is recomputed from the post's
                // original postZan and zanCount. Example: postZan 0 with "12" shows "13" when
                // checked and "12" when unchecked. postZan 1 with "12" shows "11" when unchecked.
                mListener.onThumbs(position, isChecked);
                holder.mThumbs.setText(getZanText(data.getPostZan(), data.getZanCount(), isChecked));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position);
            }
        });

        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommunityPersonInfoActivity.class);
                // The post author's id goes under "uid". mContext must be an Activity context,
                // since no new-task flag is added.
                intent.putExtra("uid", data.getUserId());
                mContext.startActivity(intent);
            }
        });

        /**
         * 官方赞
         */
        holder.cbGf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mListener.onGfThumbs(position, isChecked);
                // Works like the like counter but uses getGfZan and getCheckCount. For example,
                // gfZan 0 with "3" shows "4" when checked.
                holder.cbGf.setText(getZanText(data.getGfZan(), data.getCheckCount(), isChecked));
            }
        });

        /**
         * 放大图片
         */
        holder.mImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigPicDialogFragment fragment = new BigPicDialogFragment(mContext);
                // Each image slot opens the viewer on the full image list at its own index: 0, 1
                // or 2.
                fragment.setIndex(0);
                fragment.setAdapter(data.getImg());
                fragment.show();
            }
        });
        holder.mImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigPicDialogFragment fragment = new BigPicDialogFragment(mContext);
                fragment.setIndex(1);
                fragment.setAdapter(data.getImg());
                fragment.show();
            }
        });
        holder.mImageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigPicDialogFragment fragment = new BigPicDialogFragment(mContext);
                fragment.setIndex(2);
                fragment.setAdapter(data.getImg());
                fragment.show();
            }
        });
    }

    public void setListener(ItemListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLayout;//分享
        private LinearLayout mCommentLayout;//评论
        /**
         * The three image slots in display order, so url i from the post goes into
         * mImgList.get(i).
         */
        private ArrayList<RatioImageView> mImgList;
        private CheckBox mThumbs;
        private CircleImageView mImageView;
        private TextView mShare;
        private TextView mComment;
        private TextView mTvContent;
        private RatioImageView mImageView1;
        private RatioImageView mImageView2;
        private RatioImageView mImageView3;
        private TextView mName;
        private TextView mReply;
        private CheckBox cbGf;
        private LinearLayout llImg;//图片
        private LinearLayout mReplyLayout;
        private ImageView ivMenu;
        private TextView mTvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ivMenu = itemView.findViewById(R.id.iv_menu);
            mReply = (TextView) itemView.findViewById(R.id.tv_reply);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            mName = itemView.findViewById(R.id.tv_name);
            mImgList = new ArrayList<>();
            mLayout = (LinearLayout) itemView.findViewById(R.id.ll_share);
            mCommentLayout = (LinearLayout) itemView.findViewById(R.id.ll_comment);
            mImageView = (CircleImageView) itemView.findViewById(R.id.civ_portrait);
            mReplyLayout = itemView.findViewById(R.id.ll_reply);

            mImageView1 = (RatioImageView) itemView.findViewById(R.id.iv_img1);
            mImageView2 = (RatioImageView) itemView.findViewById(R.id.iv_img2);
            mImageView3 = (RatioImageView) itemView.findViewById(R.id.iv_img3);
            mImgList.add(mImageView1);
            mImgList.add(mImageView2);
            mImgList.add(mImageView3);

            mShare = (TextView) itemView.findViewById(R.id.tv_share);
            mComment = (TextView) itemView.findViewById(R.id.tv_comment);
            mThumbs = (CheckBox) itemView.findViewById(R.id.cb_thumbs);

            cbGf = itemView.findViewById(R.id.cb_gf);
            llImg = itemView.findViewById(R.id.ll_img);
        }
    }

    /**
     * @param type 原本是否已赞，1 为已赞
     * @param num  赞数
     * @param add  增加不增加
     */
    private String getZanText(int type, String num, boolean add) {
        int temp = Integer.parseInt(num);
        if (type == 1) {
            if (!add) {
                temp--;
            }
        } else {
            if (add) {
                temp++;
            }
        }
        return temp + "";
    }


    /**
     * Every position passed here is the adapter position bound for that card. Use it with getList
     * to find the post.
     */
    public interface ItemListener {
        /**
         * 分享帖子
         *
         * @param position 位置
         */
        void onShare(int position);

        /**
         * 点赞
         *
         * @param position 位置
         * @param isThumbs 是否点赞
         */
        void onThumbs(int position, boolean isThumbs);

        /**
         * Item点击事件
         *
         * @param position 位置
         */
        void onItemClick(int position);

        /**
         * 菜单点击事件
         *
         * @param position 位置
         */
        void onMenuClick(int position);

        /**
         * 官方赞
         *
         * @param position 位置
         * @param add      增加不增加
         */
        void onGfThumbs(int position, boolean add);

    }
}
