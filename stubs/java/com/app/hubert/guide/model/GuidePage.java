// Stand-in for NewbieGuide's GuidePage: one guide page, its highlighted views and its layout.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    public final List<View> highLights = new ArrayList<>();
    public int layoutResId;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, HighlightOptions options) {
        highLights.add(view);
        return this;
    }

    public GuidePage setLayoutRes(int resId, int... clickIds) {
        layoutResId = resId;
        return this;
    }
}
