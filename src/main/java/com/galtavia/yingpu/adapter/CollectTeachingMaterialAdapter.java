/*
 * Lists collected teaching materials, each row showing a cover image, a title, a read count and a
 * collection count. The cover is loaded with Glide using the loading_list image as both
 * placeholder and error image, and null text fields become empty strings. Clicks are reported
 * through the adapter's own OnItemClickListener, which is read when the click happens, with the
 * position captured at bind time.
 */
package com.galtavia.yingpu.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.mycollect.CollectTeachingMaterial;

import java.util.List;

public class CollectTeachingMaterialAdapter extends RecyclerView.Adapter<CollectTeachingMaterialAdapter.VideHodler> {

    private Activity context;
    private OnItemClickListener onItemClickListener;

    public CollectTeachingMaterialAdapter(Activity context, List<CollectTeachingMaterial> collectTeachingMaterials) {
        this.context = context;
        this.collectTeachingMaterials = collectTeachingMaterials;
    }

    /**
     * May be called before or after binding, since each row's click handler reads the field only
     * when clicked.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Held by reference and sized without a null check, so it must be non-null.
     */
    private List<CollectTeachingMaterial> collectTeachingMaterials;

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    @NonNull
    @Override
    public VideHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect_teaching_material_layout,parent,false);
        return new VideHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideHodler videHodler, final int position) {

        CollectTeachingMaterial teachingMaterial = collectTeachingMaterials.get(position);
        RequestOptions requestOptions = new RequestOptions();
        // The same loading_list image also stands in when the cover fails to load.
        requestOptions.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        //说明：使用占位图
        Glide.with(context)
                .setDefaultRequestOptions(requestOptions)
                .load(teachingMaterial.getA_pic())
                .into(videHodler.iv_teaching_material);
        String a_title = teachingMaterial.getA_title()==null?"":teachingMaterial.getA_title();
        videHodler.tv_title.setText(a_title);
        // Counts are shown as given with no text around them; a null count becomes an empty string
        // rather than "0".
        String read_num = teachingMaterial.getRead_num()==null?"":teachingMaterial.getRead_num();
        videHodler.tv_read_num.setText(read_num);
        String shoucang_num = teachingMaterial.getShoucang_num()==null?"":teachingMaterial.getShoucang_num();
        videHodler.tv_collect_num.setText(shoucang_num);

        // A new listener on each bind captures this bind's position, so the reported position is
        // the one from the holder's last bind; a null listener makes the click do nothing.
        videHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(videHodler.itemView, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows the list's current size, so changes show only after the adapter is
        // notified.
        return collectTeachingMaterials.size();
    }


    public class VideHodler extends RecyclerView.ViewHolder {

        private ImageView iv_teaching_material;
        private TextView tv_title;
        private TextView tv_read_num;
        private TextView tv_collect_num;

        /**
         * The four views are looked up once per holder and reused on each rebind.
         */
        public VideHodler(@NonNull View itemView) {
            super(itemView);

            iv_teaching_material = itemView.findViewById(R.id.iv_teaching_material);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_read_num = itemView.findViewById(R.id.tv_read_num);
            tv_collect_num = itemView.findViewById(R.id.tv_collect_num);


        }
    }
}
