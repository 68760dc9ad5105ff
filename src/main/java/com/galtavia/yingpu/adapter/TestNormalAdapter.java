/*
 * Supplies the pages of a rolling banner from a list of AdBean records. getView builds a new
 * ImageView for each page, loads the record's picture with Glide and attaches a click handler.
 * That handler passes thirteen fields of the record to the BannerViewClickListener. setListener
 * must be called before any page is tapped, because the handler calls the listener directly.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.AdBean;

import java.util.List;

/**
 * 顶部广告栏
 */

public class TestNormalAdapter extends StaticPagerAdapter {

    private List<AdBean> imgs;
    private Context context;
    /**
     * Set through setListener and used at click time, so it can be assigned any time before the
     * first tap.
     */
    private BannerViewClickListener mListener;

    public TestNormalAdapter(Context context, List<AdBean> imgs) {
        this.imgs = imgs;
        this.context = context;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // A new ImageView is made on every call from the container's context, so pages share no
        // view objects.
        ImageView view = new ImageView(container.getContext());
        RequestOptions options = new RequestOptions();
        // loading_list shows while the picture loads, and zbindexbanner replaces it on failure.
        options.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.zbindexbanner);
        Glide.with(context).setDefaultRequestOptions(options)
                .load(imgs.get(position).getPic())
                .into(view);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // WRAP_CONTENT in both directions, combined with CENTER_CROP, lets the banner container
        // decide how the image is finally sized.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is fetched again at click time using the position captured when the
                // page was built.
                AdBean bean=imgs.get(position);
                // Arguments map to the interface parameters in order, so the record's pic value
                // arrives as a_mobile_slink.
                mListener.onItemClick(bean.getUrl(), bean.getTitle(), bean.getType_lx(), bean.getWeburl(), bean.getShare_weburl(),
                        bean.getA_id(), bean.getPic(), bean.getZb_state(),bean.getBuy_price(),bean.getOnly_buy(),
                        bean.getClass_title(), bean.getMaster_url(),bean.getIf_buy());
            }
        });
        return view;
    }

    public void setListener(BannerViewClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return imgs != null ? imgs.size() : 0;
    }

    /**
     * Receives every field needed to act on a tapped banner as strings, in the order the click
     * handler passes them.
     */
    public interface BannerViewClickListener {
        void onItemClick(String a_url, String a_title, String a_type_lx, String a_weburl, String a_share_weburl,
                         String a_a_id, String a_mobile_slink, String zb_state,String buy_price,String only_buy,
                         String class_title,String master_url,String if_buy);
    }
}
