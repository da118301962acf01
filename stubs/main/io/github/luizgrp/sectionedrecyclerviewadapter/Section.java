// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter): the
// library is not served by Maven Central, so this holds the members the app calls. Written in Java
// so that the app's sections may override its methods with nullable or non-null holders alike.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One section of a SectionedRecyclerViewAdapter: an optional header followed by its content rows,
 * each inflated from the layouts of its SectionParameters.
 */
public abstract class Section {
    final int itemResourceId;
    final Integer headerResourceId;

    public Section(SectionParameters sectionParameters) {
        itemResourceId = sectionParameters.itemResourceId;
        headerResourceId = sectionParameters.headerResourceId;
    }

    final boolean hasHeader() {
        return headerResourceId != null;
    }

    /** The rows this section takes in the list: the header (if any) and the content rows. */
    final int getSectionItemsTotal() {
        // Header plus content only; the library's section also counts a footer and, while loading,
        // failed or empty, one state row instead of content.
        return getContentItemsTotal() + (hasHeader() ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** position is the row's place within this section's content, from 0. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("A section with a header layout must return its header's ViewHolder");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }
}
