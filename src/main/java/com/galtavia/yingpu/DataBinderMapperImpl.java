/*
 * Turns a layout resource id plus its inflated root view into the matching binding object, and
 * maps layout tag strings and binding-variable ids back to resource ids and names. getDataBinder
 * first translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small local id. A
 * switch on that local id then checks the root view's tag string before constructing the binding.
 * getLayoutId goes the opposite way, from tag string to resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString reads InnerBrLookup. All tables are static and filled once, so each
 * layout must appear consistently in the constant list, both lookups and the switch.
 */
package com.galtavia.yingpu;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.galtavia.yingpu.databinding.FragmentCommunityLayoutBindingImpl;
import com.galtavia.yingpu.databinding.FragmentLiveExercisesBindingImpl;
import com.galtavia.yingpu.databinding.ModuleActivityAnsCommentListBindingImpl;
import com.galtavia.yingpu.databinding.ModuleActivityAnsListBindingImpl;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityCircleDetailBindingImpl;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityCircleListBindingImpl;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityCommentBindingImpl;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityFansBindingImpl;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityHotTopicBindingImpl;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityPersonInfoBindingImpl;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityPostCheckDetailBindingImpl;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityPostDetailBindingImpl;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityPublishPostBindingImpl;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityReportBindingImpl;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityTopicDetailBindingImpl;
import com.galtavia.yingpu.databinding.ModuleActivityLiveVideoCommentListBindingImpl;
import com.galtavia.yingpu.databinding.ModuleActivityShareBindingImpl;
import com.galtavia.yingpu.databinding.ModuleActivityVipCardLayoutBindingImpl;
import com.galtavia.yingpu.databinding.ModuleDialogVipShareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 19, one per bindable layout. None is 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_FRAGMENTCOMMUNITYLAYOUT = 1;

  private static final int LAYOUT_FRAGMENTLIVEEXERCISES = 2;

  private static final int LAYOUT_MODULEACTIVITYANSCOMMENTLIST = 3;

  private static final int LAYOUT_MODULEACTIVITYANSLIST = 4;

  private static final int LAYOUT_MODULEACTIVITYCOMMUNITYCIRCLEDETAIL = 5;

  private static final int LAYOUT_MODULEACTIVITYCOMMUNITYCIRCLELIST = 6;

  private static final int LAYOUT_MODULEACTIVITYCOMMUNITYCOMMENT = 7;

  private static final int LAYOUT_MODULEACTIVITYCOMMUNITYFANS = 8;

  private static final int LAYOUT_MODULEACTIVITYCOMMUNITYHOTTOPIC = 9;

  private static final int LAYOUT_MODULEACTIVITYCOMMUNITYPERSONINFO = 10;

  private static final int LAYOUT_MODULEACTIVITYCOMMUNITYPOSTCHECKDETAIL = 11;

  private static final int LAYOUT_MODULEACTIVITYCOMMUNITYPOSTDETAIL = 12;

  private static final int LAYOUT_MODULEACTIVITYCOMMUNITYPUBLISHPOST = 13;

  private static final int LAYOUT_MODULEACTIVITYCOMMUNITYREPORT = 14;

  private static final int LAYOUT_MODULEACTIVITYCOMMUNITYTOPICDETAIL = 15;

  private static final int LAYOUT_MODULEACTIVITYLIVEVIDEOCOMMENTLIST = 16;

  private static final int LAYOUT_MODULEACTIVITYSHARE = 17;

  private static final int LAYOUT_MODULEACTIVITYVIPCARDLAYOUT = 18;

  private static final int LAYOUT_MODULEDIALOGVIPSHARE = 19;

  /**
   * Maps R.layout resource ids to the local ids above and is sized for its 19 entries. Resource
   * ids are large arbitrary ints, so the switch in getDataBinder branches on the dense local ids
   * instead.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each put pairs a layout resource with its local constant. A layout added to the switch but
    // not here would never be reached, since the lookup for it returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_layout, LAYOUT_FRAGMENTCOMMUNITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_exercises, LAYOUT_FRAGMENTLIVEEXERCISES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_ans_comment_list, LAYOUT_MODULEACTIVITYANSCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_ans_list, LAYOUT_MODULEACTIVITYANSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_community_circle_detail, LAYOUT_MODULEACTIVITYCOMMUNITYCIRCLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_community_circle_list, LAYOUT_MODULEACTIVITYCOMMUNITYCIRCLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_community_comment, LAYOUT_MODULEACTIVITYCOMMUNITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_community_fans, LAYOUT_MODULEACTIVITYCOMMUNITYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_community_hot_topic, LAYOUT_MODULEACTIVITYCOMMUNITYHOTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_community_person_info, LAYOUT_MODULEACTIVITYCOMMUNITYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_community_post_check_detail, LAYOUT_MODULEACTIVITYCOMMUNITYPOSTCHECKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_community_post_detail, LAYOUT_MODULEACTIVITYCOMMUNITYPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_community_publish_post, LAYOUT_MODULEACTIVITYCOMMUNITYPUBLISHPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_community_report, LAYOUT_MODULEACTIVITYCOMMUNITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_community_topic_detail, LAYOUT_MODULEACTIVITYCOMMUNITYTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_live_video_comment_list, LAYOUT_MODULEACTIVITYLIVEVIDEOCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_share, LAYOUT_MODULEACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_vip_card_layout, LAYOUT_MODULEACTIVITYVIPCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dialog_vip_share, LAYOUT_MODULEDIALOGVIPSHARE);
  }

  /**
   * Returns a binding for a single root view, or null when layoutId is not one of the 19 layouts
   * here. Example: R.layout.module_activity_share looks up to 17, case 17 requires the tag
   * "layout/module_activity_share_0" and then builds ModuleActivityShareBindingImpl. A tag of
   * "layout/module_activity_share_1" throws IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss gives 0, which skips the tag checks entirely and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout's root view must carry a tag to be matched. A view without one raises a
      // RuntimeException rather than returning null, so callers can tell a malformed view from an
      // unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals against one exact string literal, which also
      // rejects tags that are not Strings. Any other tag raises IllegalArgumentException naming
      // the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCOMMUNITYLAYOUT: {
          if("layout/fragment_community_layout_0".equals(tag)) {
            return new FragmentCommunityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEEXERCISES: {
          if("layout/fragment_live_exercises_0".equals(tag)) {
            return new FragmentLiveExercisesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_exercises is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYANSCOMMENTLIST: {
          if("layout/module_activity_ans_comment_list_0".equals(tag)) {
            return new ModuleActivityAnsCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_ans_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYANSLIST: {
          if("layout/module_activity_ans_list_0".equals(tag)) {
            return new ModuleActivityAnsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_ans_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYCOMMUNITYCIRCLEDETAIL: {
          if("layout/module_activity_community_circle_detail_0".equals(tag)) {
            return new ModuleActivityCommunityCircleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_community_circle_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYCOMMUNITYCIRCLELIST: {
          if("layout/module_activity_community_circle_list_0".equals(tag)) {
            return new ModuleActivityCommunityCircleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_community_circle_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYCOMMUNITYCOMMENT: {
          if("layout/module_activity_community_comment_0".equals(tag)) {
            return new ModuleActivityCommunityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_community_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYCOMMUNITYFANS: {
          if("layout/module_activity_community_fans_0".equals(tag)) {
            return new ModuleActivityCommunityFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_community_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYCOMMUNITYHOTTOPIC: {
          if("layout/module_activity_community_hot_topic_0".equals(tag)) {
            return new ModuleActivityCommunityHotTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_community_hot_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYCOMMUNITYPERSONINFO: {
          if("layout/module_activity_community_person_info_0".equals(tag)) {
            return new ModuleActivityCommunityPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_community_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYCOMMUNITYPOSTCHECKDETAIL: {
          if("layout/module_activity_community_post_check_detail_0".equals(tag)) {
            return new ModuleActivityCommunityPostCheckDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_community_post_check_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYCOMMUNITYPOSTDETAIL: {
          if("layout/module_activity_community_post_detail_0".equals(tag)) {
            return new ModuleActivityCommunityPostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_community_post_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYCOMMUNITYPUBLISHPOST: {
          if("layout/module_activity_community_publish_post_0".equals(tag)) {
            return new ModuleActivityCommunityPublishPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_community_publish_post is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYCOMMUNITYREPORT: {
          if("layout/module_activity_community_report_0".equals(tag)) {
            return new ModuleActivityCommunityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_community_report is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYCOMMUNITYTOPICDETAIL: {
          if("layout/module_activity_community_topic_detail_0".equals(tag)) {
            return new ModuleActivityCommunityTopicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_community_topic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYLIVEVIDEOCOMMENTLIST: {
          if("layout/module_activity_live_video_comment_list_0".equals(tag)) {
            return new ModuleActivityLiveVideoCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_live_video_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYSHARE: {
          if("layout/module_activity_share_0".equals(tag)) {
            return new ModuleActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYVIPCARDLAYOUT: {
          if("layout/module_activity_vip_card_layout_0".equals(tag)) {
            return new ModuleActivityVipCardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_vip_card_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDIALOGVIPSHARE: {
          if("layout/module_dialog_vip_share_0".equals(tag)) {
            return new ModuleDialogVipShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dialog_vip_share is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layoutId values absent from the lookup. Every local id the lookup can
    // return, 1 through 19, has a case that either returns a binding or throws.
    return null;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array and also returns null in every
   * other case. Its only other effect is a RuntimeException when the layout is known and the first
   * view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and only to require that it exists.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves a tag such as "layout/fragment_live_exercises_0" to R.layout.fragment_live_exercises.
   * A null or unlisted tag yields 0, the same value the layout lookup uses for a layout it does
   * not handle.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a local binding id, so 2 gives "ans" and 0 gives "_all". Ids
   * outside 0 to 6 give null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the base-adapters mapper from the data binding library, so
   * that mapper is reported alongside this one. Each call builds a new list and a new mapper
   * instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag-to-layout table in its own nested class. Java initializes the class, and so
   * fills the table, only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Keys must match, character for character, the strings tested in getDataBinder. A layout
      // whose tag differs between the two places would resolve here but fail the tag check there.
      sKeys.put("layout/fragment_community_layout_0", R.layout.fragment_community_layout);
      sKeys.put("layout/fragment_live_exercises_0", R.layout.fragment_live_exercises);
      sKeys.put("layout/module_activity_ans_comment_list_0", R.layout.module_activity_ans_comment_list);
      sKeys.put("layout/module_activity_ans_list_0", R.layout.module_activity_ans_list);
      sKeys.put("layout/module_activity_community_circle_detail_0", R.layout.module_activity_community_circle_detail);
      sKeys.put("layout/module_activity_community_circle_list_0", R.layout.module_activity_community_circle_list);
      sKeys.put("layout/module_activity_community_comment_0", R.layout.module_activity_community_comment);
      sKeys.put("layout/module_activity_community_fans_0", R.layout.module_activity_community_fans);
      sKeys.put("layout/module_activity_community_hot_topic_0", R.layout.module_activity_community_hot_topic);
      sKeys.put("layout/module_activity_community_person_info_0", R.layout.module_activity_community_person_info);
      sKeys.put("layout/module_activity_community_post_check_detail_0", R.layout.module_activity_community_post_check_detail);
      sKeys.put("layout/module_activity_community_post_detail_0", R.layout.module_activity_community_post_detail);
      sKeys.put("layout/module_activity_community_publish_post_0", R.layout.module_activity_community_publish_post);
      sKeys.put("layout/module_activity_community_report_0", R.layout.module_activity_community_report);
      sKeys.put("layout/module_activity_community_topic_detail_0", R.layout.module_activity_community_topic_detail);
      sKeys.put("layout/module_activity_live_video_comment_list_0", R.layout.module_activity_live_video_comment_list);
      sKeys.put("layout/module_activity_share_0", R.layout.module_activity_share);
      sKeys.put("layout/module_activity_vip_card_layout_0", R.layout.module_activity_vip_card_layout);
      sKeys.put("layout/module_dialog_vip_share_0", R.layout.module_dialog_vip_share);
    }
  }

  /**
   * Binding-variable id to name table, with seven entries for ids 0 through 6. Like
   * InnerLayoutIdLookup, it is built on first use, here the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is "_all", the data binding entry that stands for every variable rather than a single
      // named one.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "ans");
      sKeys.put(3, "statue");
      sKeys.put(4, "event");
      sKeys.put(5, "circle");
      sKeys.put(6, "info");
    }
  }
}
