/*
 * Lists course resource documents; each row shows a title and an icon chosen from the document
 * type, and tapping a row opens its document in KCResourceDetailActivity. The tap first checks
 * storage read and write permissions through EasyPermissions and opens the document only when both
 * are granted. Otherwise it only requests them, and the user has to tap again.
 */
package com.galtavia.yingpu.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.kcResource.KCResourceDetailActivity;
import com.galtavia.yingpu.bean.KcResourceBean;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class KcResourceListAdapter extends RecyclerView.Adapter<KcResourceListAdapter.MyViewHolder> {

    private Context mContext;
    private List<KcResourceBean> mDatas;

    public KcResourceListAdapter(Context mContext, List<KcResourceBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_kc_resource_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The title is cleared first so a recycled holder never keeps a previous row's title when
        // this row's title is null or empty.
        holder.kc_resource_name_tv.setText("");
        if (mDatas.get(position).getTitle() != null) {
            if (mDatas.get(position).getTitle().length() > 0) {
                holder.kc_resource_name_tv.setText(mDatas.get(position).getTitle());
            }
        }

        //设置文档类型图标
        switch (mDatas.get(position).getType() == null ? "" : mDatas.get(position).getType()) {

            case "word":
                holder.kc_resource_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.wendang_word));
                break;
            case "pdf":
                holder.kc_resource_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.wendang_pdf));
                break;
            case "ppt":
                holder.kc_resource_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.wendang_ppt));
                break;
            case "excel":
                holder.kc_resource_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.wendang_excel));
                break;
            default:
                holder.kc_resource_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.wendang_kc_chakan));
        }

        //设置item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = "";
                if (mDatas.get(position).getTitle() != null) {
                    //设置显示的名字
                    if (mDatas.get(position).getTitle().length() > 15) {
                        title = title + mDatas.get(position).getTitle().substring(0, 15);
                    } else {
                        title = title + mDatas.get(position).getTitle();
                    }
                }

                //设置文件显示的名字
                String ext = "";
                // The full file name is passed when it contains a dot, otherwise a fixed
                // placeholder text; a null file name leaves ext empty.
                if (mDatas.get(position).getFile_name() != null) {
                    ext = mDatas.get(position).getFile_name().contains(".") ? mDatas.get(position).getFile_name() : "未知格式文件";
                }

                String url = mDatas.get(position).getDoc_url();

                Log.i("KcResourceListAdapter","getDoc_url="+mDatas.get(position).getDoc_url());

                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                boolean permissionOk = EasyPermissions.hasPermissions(mContext, perms);
                if (!permissionOk) {
                    // The cast requires mContext to be an Activity. Nothing is opened on this tap;
                    // the user must tap again after granting.
                    EasyPermissions.requestPermissions((Activity) mContext, "需要访问手机存储权限！", 10086, perms);
                } else {
                    // A null document URL shows an error toast instead of opening the detail
                    // screen.
                    if (url != null) {
                        KCResourceDetailActivity.show(mContext, url, title, ext);
                        ToastUtil.showToast(mContext, "文件稍大、加载中,请稍候");
                    } else {
                        ToastUtil.showToast(mContext, "数据库错误,无法查看该文档");
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView kc_resource_name_tv;
        private ImageView kc_resource_iv;

        public MyViewHolder(View view) {
            super(view);
            kc_resource_name_tv = (TextView) view.findViewById(R.id.kc_resource_name_tv);
            kc_resource_iv = (ImageView) view.findViewById(R.id.kc_resource_iv);
        }
    }
}
