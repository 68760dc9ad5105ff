/*
 * Binds recommended community posts to rows that show the author, location and time, the text, up
 * to three images, an optional official reply, and counters for likes, shares and comments.
 * addData appends pages, and getList returns the backing list so the caller can look up the bean
 * for a reported position. Taps on share, menu and the row, and changes to the two like boxes, go
 * out through ItemListener as positions. Avatar and image taps are handled here by opening the
 * profile screen or BigPicDialogFragment. The like boxes update their own count text through
 * getZanText.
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
import com.galtavia.yingpu.bean.communityBean.CommunityHomeRecommendResult;
import com.galtavia.yingpu.view.RatioImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityRecommendAdapter extends RecyclerView.Adapter<CommunityRecommendAdapter.ViewHolder> {

    private Context mContext;
    private ItemListener mListener;
    private List<CommunityHomeRecommendResult.DataBean> mList;

    public CommunityRecommendAdapter(Context context){
        this.mContext=context;
        mList=new ArrayList<>();
    }

    /**
     * A null page is ignored. Otherwise the page is appended and every row is rebound.
     */
    public void addData(List<CommunityHomeRecommendResult.DataBean> list){
        if (list==null)return;
        mList.addAll(list);
        notifyDataSetChanged();
    }


    public List<CommunityHomeRecommendResult.DataBean> getList(){
        return mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_community_recommend_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Declared final so the listeners created in this bind keep this row's bean.
        final CommunityHomeRecommendResult.DataBean dataBean=mList.get(position);
        // An empty official reply hides the reply row, and any other text shows it. The reply text
        // below is set in both cases, with a colored label before it.
        if (dataBean.getCheckAdvise().equals("")){
            holder.mReplyLayout.setVisibility(View.GONE);
        }else {
            holder.mReplyLayout.setVisibility(View.VISIBLE);
        }
        holder.mReply.setText(Html.fromHtml("<font color=#00A794>"+"官方回复:"+"</font>" + dataBean.getCheckAdvise()+""));
        // Province and city get trailing spaces here before the format string joins them with the
        // creation time.
        holder.mTvInfo.setText(mContext.getString(R.string.community_recommend_location_time,
                dataBean.getProvince()+" ",dataBean.getCity()+"  ",dataBean.getCreateTime()));
        holder.mReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
       // cbGf shows the check count, while the post-like box mThumbs is given the like count a few
       // lines below.
       holder.cbGf.setText(dataBean.getCheckCount());
        RequestOptions options=new RequestOptions().
                error(R.mipmap.module_commuinty_partical_default).
                placeholder(R.mipmap.module_commuinty_partical_default);

        RequestOptions options1=new RequestOptions().
                error(R.mipmap.module_commuinty_post_default).
                placeholder(R.mipmap.module_commuinty_post_default);
        // A null or empty image list hides the whole image strip.
        if (dataBean.getImg()==null || dataBean.getImg().size()==0){

            holder.llImg.setVisibility(View.GONE);
        }else {
            holder.llImg.setVisibility(View.VISIBLE);

            // Image r goes into the r-th of the holder's three views, so at most three images are
            // shown; views without an image are cleared and hidden. Empty paths load nothing.
            for (int r=0;r<holder.mImgList.size();r++){
              RatioImageView iv=holder.mImgList.get(r);
              if (r>=dataBean.getImg().size()){
                    Glide.with(mContext).clear(iv);
                    iv.setVisibility(View.INVISIBLE);
                    continue;
              }
              iv.setVisibility(View.VISIBLE);
              String path= dataBean.getImg().get(r);
              if (!path.isEmpty())
                    Glide.with(mContext).load(path).apply(options1).into(iv);
              else
                    Glide.with(mContext).clear(iv);



            }

        }


        Glide.with(mContext).
                load(dataBean.getUserHead()).apply(options).
                into(holder.mImageView);
        holder.mName.setText(dataBean.getUserName());
        holder.mThumbs.setText(dataBean.getZanCount());
        holder.mShare.setText(dataBean.getShareCount());
        holder.mComment.setText(dataBean.getCommentCount());

        holder.mTvContent.setText(dataBean.getContent());


        // A rebound holder still has the previous bind's listeners; drop them so setting the
        // state below sends no like.
        holder.cbGf.setOnCheckedChangeListener(null);
        holder.mThumbs.setOnCheckedChangeListener(null);
        // The checked states come from the server flags gfZan and postZan, where 1 means the item
        // is already liked.
        if (dataBean.getGfZan()==1){
            holder.cbGf.setChecked(true);

        }else {
            holder.cbGf.setChecked(false);

        }

        if (dataBean.getPostZan()==1){
            holder.mThumbs.setChecked(true);

        }else {
            holder.mThumbs.setChecked(false);

        }

        // Positions are captured at bind time. Because addData rebinds every row, they stay
        // current as pages are appended.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onShare(position);
            }
        });
        holder.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onMenuClick(position);
            }
        });

        // This listener is registered after the checked state is set, so only a user toggle
        // reaches onThumbs. The count is derived from the server count rather than the shown text,
        // so toggling twice returns to the server value.
        holder.mThumbs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mListener.onThumbs(position,b);
                holder.mThumbs.setText(getZanText(dataBean.getPostZan(),dataBean.getZanCount(),b));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(position);
            }
        });
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(mContext, CommunityPersonInfoActivity.class);
                i.putExtra("uid",dataBean.getUserId());
                mContext.startActivity(i);
            }
        });
        holder.mImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        holder.mImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Opens the viewer on the first image with the item's full image list. The second and
        // third image views below open it at index 1 and index 2.
        holder.mImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BigPicDialogFragment dialogFragment=new BigPicDialogFragment(mContext);
                dialogFragment.setIndex(0);
                dialogFragment.setAdapter(dataBean.getImg());
                dialogFragment.show();
            }
        });
        holder.mImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BigPicDialogFragment dialogFragment=new BigPicDialogFragment(mContext);
                dialogFragment.setIndex(1);
                dialogFragment.setAdapter(dataBean.getImg());
                dialogFragment.show();
            }
        });
        holder.mImageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BigPicDialogFragment dialogFragment=new BigPicDialogFragment(mContext);
                dialogFragment.setIndex(2);
                dialogFragment.setAdapter(dataBean.getImg());
                dialogFragment.show();
            }
        });
        // Works like the post-like box: the official like toggle is reported through onGfThumbs,
        // and the check count is recomputed from the server values.
        holder.cbGf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mListener.onGfThumbs(position,b);
                holder.cbGf.setText(getZanText(dataBean.getGfZan(),dataBean.getCheckCount(),b));
            }
        });
    }

    public void setListener(ItemListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        if (mList==null)return 0;
        return mList.size();
    }

    /**
     * Count to show after a like toggle, relative to the server state.
     * @param goodcount 1 if the server already has this item liked
     * @param checkCount count reported by the server
     * @param checked current checked state
     * @return
     */
    private String getZanText(int goodcount,String checkCount,boolean checked){
        // checkCount must be a decimal integer string, or parseInt throws NumberFormatException.
        // Example with a liked item (flag 1) and count "10": unchecking shows "9" and rechecking
        // shows "10". With a flag other than 1 and count "10", checking shows "11".
        int zanCount = Integer.parseInt(checkCount);
        if (goodcount==1){
            if (!checked){
                zanCount--;
            }
        }else {
            if (checked){
                zanCount++;
            }
        }
        return zanCount+"";
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView mReply;
        /**
         * Holds the three image views in order, so bind can place image r into view r.
         */
        private ArrayList<RatioImageView>mImgList;
        private CircleImageView mImageView;
        private RatioImageView mImageView1;
        private RatioImageView mImageView2;
        private RatioImageView mImageView3;
        private TextView mName;
        private TextView mShare;
        private TextView mComment;
        private CheckBox cbGf;
        private CheckBox mThumbs;
        private TextView mTvInfo;
        private TextView mTvContent;
        private LinearLayout mLayout;
        private LinearLayout mCommentLayout;
        private LinearLayout mReplyLayout;
        private LinearLayout llImg;


        private ImageView ivMenu;
        public ViewHolder(View itemView) {
            super(itemView);
            ivMenu = (ImageView)itemView.findViewById(R.id.iv_menu);
            mReply=itemView.findViewById(R.id.tv_reply);
            mTvInfo = (TextView)itemView.findViewById(R.id.tv_info);
            mTvContent = (TextView)itemView.findViewById(R.id.tv_content);
            mName=itemView.findViewById(R.id.tv_name);
            mImgList=new ArrayList<>();
            mLayout=itemView.findViewById(R.id.ll_share);
            mCommentLayout=itemView.findViewById(R.id.ll_comment);
            mImageView=itemView.findViewById(R.id.civ_portrait);

            mReplyLayout=itemView.findViewById(R.id.ll_reply);
            mImageView1=itemView.findViewById(R.id.iv_img1);
            mImageView2=itemView.findViewById(R.id.iv_img2);
            mImageView3=itemView.findViewById(R.id.iv_img3);
            mImgList.add(mImageView1);
            mImgList.add(mImageView2);
            mImgList.add(mImageView3);
            mShare=itemView.findViewById(R.id.tv_share);
            mComment=itemView.findViewById(R.id.tv_comment);
            mThumbs=itemView.findViewById(R.id.cb_thumbs);

            cbGf = (CheckBox)itemView.findViewById(R.id.cb_gf);
            llImg = (LinearLayout)itemView.findViewById(R.id.ll_img);

        }
    }


    /**
     * Callbacks receive adapter positions, and the two like callbacks also receive the new checked
     * state.
     */
    public interface ItemListener{
        void onThumbs(int position,boolean b);

        void onGfThumbs(int position,boolean b);

        void onShare(int position);
        void onItemClick(int position);
        void onMenuClick(int position);

    }

}
