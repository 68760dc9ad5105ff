// Stand-in for NewbieGuide: the builder records the label and pages of a guide overlay; show()
// draws no overlay.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder();
    }

    public static class Builder {

        public String label;
        public boolean alwaysShow;
        public final List<GuidePage> guidePages = new ArrayList<>();

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            guidePages.add(page);
            return this;
        }

        public void show() {
        }
    }
}
