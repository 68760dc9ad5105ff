/*
 * Lists collected courses: each row shows a cover, title, teacher name and teacher title, up to
 * two note tags, a learner count and lesson totals. Null strings get defaults before display, an
 * empty string for plain text and "0" for counts, and the counts are placed into fixed Chinese
 * phrases. The a_note string is split on commas to fill the two tag views, hiding whichever tags
 * have no part. Clicks go through the adapter's own OnItemClickListener, which is checked when the
 * click happens.
 */
package com.galtavia.yingpu.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.mycollect.CollectCourse;

import java.util.List;

public class CollectCourseAdapter extends RecyclerView.Adapter<CollectCourseAdapter.VideHodler> {

    private Activity context;
    private OnItemClickListener onItemClickListener;

    public CollectCourseAdapter(Activity context, List<CollectCourse> collectCourses) {
        this.context = context;
        this.collectCourses = collectCourses;
    }

    private List<CollectCourse> collectCourses;

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VideHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect_course_layout,parent,false);
        return new VideHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideHodler videHodler, final int position) {
        CollectCourse collectCourse = collectCourses.get(position);
        // Uses the image view's own context rather than the stored Activity, and sets no
        // placeholder or error drawable for this load.
        Glide.with(videHodler.iv_collect_course_icon.getContext())
                .load(collectCourse.getA_pic())
                .into(videHodler.iv_collect_course_icon);
        String a_title = collectCourse.getA_title()==null?"":collectCourse.getA_title();
        videHodler.tv_collect_course_title.setText(a_title);
        String teacher_name = collectCourse.getTeacher_name()==null?"":collectCourse.getTeacher_name();
        videHodler.tv_collect_course_author.setText(teacher_name);
        String teacher_title = collectCourse.getTeacher_title()==null?"":collectCourse.getTeacher_title();
        videHodler.tv_collect_course_job.setText(teacher_title);

        // Null or empty notes hide both tags; otherwise the first two comma-separated parts fill
        // the tags and any further parts are ignored, so "钢琴,入门,考级" shows "钢琴" and "入门" and drops
        // the third.
        String a_note = collectCourse.getA_note();
        if (!TextUtils.isEmpty(a_note)){
            String[] split = a_note.split(",");
            // String.split drops trailing empty parts, so a note made only of commas, such as
            // ",,", gives length 0 and hides both tags; ",a" gives an empty first part and shows
            // an empty first tag.
            if (split.length==0){
                videHodler.tv_collect_course_note1.setVisibility(View.GONE);
                videHodler.tv_collect_course_note2.setVisibility(View.GONE);
            }else if (split.length == 1){
                // Both visibilities are set in every branch because a reused holder may still have
                // the tags from its previous position.
                videHodler.tv_collect_course_note1.setVisibility(View.VISIBLE);
                videHodler.tv_collect_course_note2.setVisibility(View.GONE);
                videHodler.tv_collect_course_note1.setText(split[0]);
            }else if (split.length > 1){
                videHodler.tv_collect_course_note1.setVisibility(View.VISIBLE);
                videHodler.tv_collect_course_note2.setVisibility(View.VISIBLE);
                videHodler.tv_collect_course_note1.setText(split[0]);
                videHodler.tv_collect_course_note2.setText(split[1]);
            }
        }else {
            videHodler.tv_collect_course_note1.setVisibility(View.GONE);
            videHodler.tv_collect_course_note2.setVisibility(View.GONE);
        }


        // A null count shows as "0" and a non-null one is trimmed, so " 1200 " is shown as
        // "已有1200人学习过".
        String read_num = collectCourse.getRead_num()==null?"0":collectCourse.getRead_num().trim();
        videHodler.tv_collect_course_read_num.setText("已有"+read_num+"人学习过");
        // Unlike read_num these are not trimmed; totals of "20" and "8" give "共20讲" and "更新至8讲",
        // and null gives "0" in either.
        String kc_total = collectCourse.getKc_total()==null?"0":collectCourse.getKc_total();
        String kc_update_lesson = collectCourse.getKc_update_lesson()==null?"0":collectCourse.getKc_update_lesson();
        videHodler.tv_collect_course_total_lesson.setText("共"+kc_total+"讲");
        videHodler.tv_collect_course_update_lesson.setText("更新至"+kc_update_lesson+"讲");


        // The captured position is the one from this bind; the null check runs at click time, so
        // setting the listener later still reaches bound rows.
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
        // No null check, so the list passed to the constructor must be non-null.
        return collectCourses.size();
    }


    public class VideHodler extends RecyclerView.ViewHolder {

        private ImageView iv_collect_course_icon;
        private TextView tv_collect_course_title;
        private TextView tv_collect_course_author;
        private TextView tv_collect_course_job;
        private TextView tv_collect_course_read_num;
        private TextView tv_collect_course_note1;
        private TextView tv_collect_course_note2;
        private TextView tv_collect_course_total_lesson;
        private TextView tv_collect_course_update_lesson;

        /**
         * All nine views are looked up once per holder and reused on every rebind.
         */
        public VideHodler(@NonNull View itemView) {
            super(itemView);
            iv_collect_course_icon = itemView.findViewById(R.id.iv_collect_course_icon);
            tv_collect_course_title = itemView.findViewById(R.id.tv_collect_course_title);
            tv_collect_course_author = itemView.findViewById(R.id.tv_collect_course_author);
            tv_collect_course_job = itemView.findViewById(R.id.tv_collect_course_job);
            tv_collect_course_read_num = itemView.findViewById(R.id.tv_collect_course_read_num);
            tv_collect_course_note1 = itemView.findViewById(R.id.tv_collect_course_note1);
            tv_collect_course_note2 = itemView.findViewById(R.id.tv_collect_course_note2);
            tv_collect_course_total_lesson = itemView.findViewById(R.id.tv_collect_course_total_lesson);
            tv_collect_course_update_lesson = itemView.findViewById(R.id.tv_collect_course_update_lesson);
        }
    }
}
