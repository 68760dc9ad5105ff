/*
 * Concrete binding for the community screen: it resolves the views of fragment_community_layout,
 * wires seven click listeners to them and forwards each click to a method of the current
 * CommnuityEvent. Construction maps the hierarchy into a 19-slot array, stores the views, creates
 * the listeners and calls invalidateAll; the next executeBindings then installs the listeners.
 * setEvent only stores the handler and sets a dirty bit, because every click looks up mEvent when
 * it happens rather than when the listeners are attached.
 */
package com.galtavia.yingpu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.fragment.CommnuityEvent;

public class FragmentCommunityLayoutBindingImpl extends FragmentCommunityLayoutBinding implements com.galtavia.yingpu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but take no part in bindings get slots 8 to 18 of the bindings
        // array; slots 0 to 7 hold the views that do.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv_main, 8);
        sViewsWithIds.put(R.id.tv_title1, 9);
        sViewsWithIds.put(R.id.riv_top1_name, 10);
        sViewsWithIds.put(R.id.riv_top1_content, 11);
        sViewsWithIds.put(R.id.riv_top2_name, 12);
        sViewsWithIds.put(R.id.riv_top3_name, 13);
        sViewsWithIds.put(R.id.tv_title2, 14);
        sViewsWithIds.put(R.id.rv_circle, 15);
        sViewsWithIds.put(R.id.tv_title3, 16);
        sViewsWithIds.put(R.id.rv_recommend, 17);
        sViewsWithIds.put(R.id.tv_title_name, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback39;
    @Nullable
    private final View.OnClickListener mCallback43;
    @Nullable
    private final View.OnClickListener mCallback42;
    @Nullable
    private final View.OnClickListener mCallback40;
    @Nullable
    private final View.OnClickListener mCallback38;
    @Nullable
    private final View.OnClickListener mCallback44;
    @Nullable
    private final View.OnClickListener mCallback41;

    public FragmentCommunityLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 19 slots, one per view named in sViewsWithIds or bound
        // by the layout; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentCommunityLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.support.v4.widget.NestedScrollView) bindings[8]
            , (com.galtavia.yingpu.view.RatioImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.galtavia.yingpu.view.RatioImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (com.galtavia.yingpu.view.RatioImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        // Tags that mapBindings used to find bound views are cleared, while setRootTag stores this
        // binding on the root so it can be looked up from the view.
        this.ivPerson.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.rivTop1.setTag(null);
        this.rivTop2.setTag(null);
        this.rivTop3.setTag(null);
        this.tvMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 2);
        mCallback43 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 6);
        mCallback42 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 5);
        mCallback40 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 7);
        mCallback41 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones initial flags with the single listener flag and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x2 is the only flag executeBindings acts on, so it
                // alone covers a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the event bit 0x1, counts as pending even though only 0x2
            // changes views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id this binding uses for event; any other id is left alone and reported as
        // false.
        if (4 == variableId) {
            setEvent((CommnuityEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable CommnuityEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Only bit 0x1 is set, so executeBindings leaves the listeners untouched; the new
            // handler takes effect on the next click because the callbacks read mEvent then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0), so there is no field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a setter running during the rebind
            // sets bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galtavia.yingpu.fragment.CommnuityEvent event = mEvent;
        // Listeners are attached only on a full rebind; event itself is read but needs no view
        // update.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivPerson.setOnClickListener(mCallback38);
            this.mboundView6.setOnClickListener(mCallback43);
            this.mboundView7.setOnClickListener(mCallback44);
            this.rivTop1.setOnClickListener(mCallback40);
            this.rivTop2.setOnClickListener(mCallback41);
            this.rivTop3.setOnClickListener(mCallback42);
            this.tvMore.setOnClickListener(mCallback39);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor; for example a tap on
        // rivTop1 arrives with id 3 and calls onTopic1, and a tap on tvMore arrives with id 2 and
        // calls onHotTopic.
        switch(sourceId) {
            case 1: {
                // event != null
                boolean eventJavaLangObjectNull = false;
                // event
                com.galtavia.yingpu.fragment.CommnuityEvent event = mEvent;


                // mEvent is read at click time, so a tap before a handler is set, or after it is
                // set to null, does nothing.
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {




                    event.onPersonInfo();
                }
                break;
            }
            case 2: {
                // event != null
                boolean eventJavaLangObjectNull = false;
                // event
                com.galtavia.yingpu.fragment.CommnuityEvent event = mEvent;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {




                    event.onHotTopic();
                }
                break;
            }
            case 3: {
                // event != null
                boolean eventJavaLangObjectNull = false;
                // event
                com.galtavia.yingpu.fragment.CommnuityEvent event = mEvent;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {




                    event.onTopic1();
                }
                break;
            }
            case 4: {
                // event != null
                boolean eventJavaLangObjectNull = false;
                // event
                com.galtavia.yingpu.fragment.CommnuityEvent event = mEvent;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {




                    event.onTopic2();
                }
                break;
            }
            case 5: {
                // event != null
                boolean eventJavaLangObjectNull = false;
                // event
                com.galtavia.yingpu.fragment.CommnuityEvent event = mEvent;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {




                    event.onTopic3();
                }
                break;
            }
            case 6: {
                // event != null
                boolean eventJavaLangObjectNull = false;
                // event
                com.galtavia.yingpu.fragment.CommnuityEvent event = mEvent;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {




                    // Ids 6 and 7 belong to the two views without public fields, the text view
                    // mboundView6 and the button mboundView7.
                    event.onCircleZone();
                }
                break;
            }
            case 7: {
                // event != null
                boolean eventJavaLangObjectNull = false;
                // event
                com.galtavia.yingpu.fragment.CommnuityEvent event = mEvent;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {




                    event.onPublish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
