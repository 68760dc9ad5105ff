/*
 * Declares the typed view fields and the bindable ReportEvent for the report layout, and offers
 * static inflate and bind methods that produce a binding for that layout. A subclass supplies the
 * views through the constructor and implements setEvent. getEvent returns mEvent, the field the
 * subclass's setter writes.
 */
package com.galtavia.yingpu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.event.ReportEvent;

public abstract class ModuleActivityCommunityReportBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout backIv;
    @NonNull
    public final CheckBox cb1;
    @NonNull
    public final CheckBox cb2;
    @NonNull
    public final CheckBox cb3;
    @NonNull
    public final CheckBox cb4;
    @NonNull
    public final CheckBox cb5;
    @NonNull
    public final CheckBox cb6;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvReportContent;
    @NonNull
    public final TextView tvReportName;
    @NonNull
    public final TextView tvTitle;
    /**
     * Null until setEvent stores an event; the subclass reads it again on every click.
     */
    @Bindable
    protected ReportEvent mEvent;

    /**
     * Stores the views in exactly the order given. Six parameters share the CheckBox type and four
     * the TextView type, so a swapped argument is not caught by type checks and would silently
     * bind the wrong view.
     */
    protected ModuleActivityCommunityReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout backIv
        , CheckBox cb1
        , CheckBox cb2
        , CheckBox cb3
        , CheckBox cb4
        , CheckBox cb5
        , CheckBox cb6
        , TextView tvName
        , TextView tvReportContent
        , TextView tvReportName
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.cb1 = cb1;
        this.cb2 = cb2;
        this.cb3 = cb3;
        this.cb4 = cb4;
        this.cb5 = cb5;
        this.cb6 = cb6;
        this.tvName = tvName;
        this.tvReportContent = tvReportContent;
        this.tvReportName = tvReportName;
        this.tvTitle = tvTitle;
    }

    public abstract void setEvent(@Nullable com.galtavia.yingpu.activity.community.event.ReportEvent Event);

    @Nullable
    public com.galtavia.yingpu.activity.community.event.ReportEvent getEvent() {
        return mEvent;
    }

    /**
     * Uses the default DataBindingComponent and forwards to the four-argument overload, which
     * inflates the report layout and attaches it to root only when attachToRoot is true.
     */
    @NonNull
    public static ModuleActivityCommunityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleActivityCommunityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ModuleActivityCommunityReportBinding)inflateInternal(inflater, R.layout.module_activity_community_report, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned view is not attached anywhere.
     */
    @NonNull
    public static ModuleActivityCommunityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleActivityCommunityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ModuleActivityCommunityReportBinding)inflateInternal(inflater, R.layout.module_activity_community_report, null, false, component);
    }
    /**
     * Builds a binding over a view already inflated from the report layout instead of inflating a
     * new one, using the default component.
     */
    public static ModuleActivityCommunityReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleActivityCommunityReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModuleActivityCommunityReportBinding)bind(component, view, R.layout.module_activity_community_report);
    }
}
