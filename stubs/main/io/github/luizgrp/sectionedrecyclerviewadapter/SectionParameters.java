// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter): the
// library is not served by Maven Central, so this holds the members the app calls. Written in Java
// so that the app's sections may override its methods with nullable or non-null holders alike.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import androidx.annotation.LayoutRes;

/** The layouts of a section: its rows and, optionally, its header. */
public final class SectionParameters {
    final int itemResourceId;
    final Integer headerResourceId;

    private SectionParameters(Builder builder) {
        if (builder.itemResourceId == null) throw new IllegalStateException("A section needs an item layout");
        itemResourceId = builder.itemResourceId;
        headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Item and header layouts only; the library's builder also takes footer, loading, failed and
     * empty layouts.
     */
    public static final class Builder {
        private Integer itemResourceId;
        private Integer headerResourceId;

        public Builder itemResourceId(@LayoutRes int resourceId) {
            itemResourceId = resourceId;
            return this;
        }

        public Builder headerResourceId(@LayoutRes int resourceId) {
            headerResourceId = resourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
