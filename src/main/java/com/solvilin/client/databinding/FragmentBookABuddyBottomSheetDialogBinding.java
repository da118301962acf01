/*
 * Holds the views of the book-a-buddy bottom sheet layout and exposes them as final fields for a
 * dialog to fill in. Its root LinearLayout also serves as the sheet itself. Callers get an
 * instance from inflate, which builds the tree and hands it to bind, or by calling bind on a tree
 * they already have. bind checks every required child in a fixed order and stops at the first one
 * that is absent, turning its ID into a resource name for the exception message.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class FragmentBookABuddyBottomSheetDialogBinding implements ViewBinding {
    /**
     * The top of the tree, returned by getRoot; it is the same object as bottomSheet.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout bottomLayout;

    /**
     * Not a separate child: bind stores the root here, so any change made through bottomSheet is
     * made to the root.
     */
    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final RelativeLayout buddyListLayout;

    @NonNull
    public final RelativeLayout buddytopLayout;

    @NonNull
    public final FrameLayout flSheetTitleBarLayout;

    @NonNull
    public final ImageView ivNoLinkedUserImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rcBuddyRecyclerView;

    @NonNull
    public final TextView tvBookForNewAccount;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvNoLinkedFriends;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleList;

    /**
     * Private, so instances come only from bind, after all fourteen arguments have been found and
     * checked non-null.
     */
    private FragmentBookABuddyBottomSheetDialogBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout bottomSheet,
            @NonNull RelativeLayout buddyListLayout, @NonNull RelativeLayout buddytopLayout,
            @NonNull FrameLayout flSheetTitleBarLayout, @NonNull ImageView ivNoLinkedUserImage,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rcBuddyRecyclerView,
            @NonNull TextView tvBookForNewAccount, @NonNull TextView tvCancel,
            @NonNull TextView tvNoLinkedFriends, @NonNull TextView tvTitle,
            @NonNull TextView tvTitleList) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.bottomSheet = bottomSheet;
        this.buddyListLayout = buddyListLayout;
        this.buddytopLayout = buddytopLayout;
        this.flSheetTitleBarLayout = flSheetTitleBarLayout;
        this.ivNoLinkedUserImage = ivNoLinkedUserImage;
        this.progressBar = progressBar;
        this.rcBuddyRecyclerView = rcBuddyRecyclerView;
        this.tvBookForNewAccount = tvBookForNewAccount;
        this.tvCancel = tvCancel;
        this.tvNoLinkedFriends = tvNoLinkedFriends;
        this.tvTitle = tvTitle;
        this.tvTitleList = tvTitleList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookABuddyBottomSheetDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the result detached, so the root's own layout
        // attributes are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookABuddyBottomSheetDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the inflated root rather than
        // the parent and bind receives the right view. A null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_book_a_buddy_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookABuddyBottomSheetDialogBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out to the throw below, with id still set to
        // the ID being searched.
        missingId: {
            id = R.id.bottomLayout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // The sheet gets no lookup: the root is cast and reused. A root that is not a
            // LinearLayout fails here with ClassCastException before any later child is checked.
            LinearLayout bottomSheet = (LinearLayout) rootView;

            id = R.id.buddyListLayout;
            RelativeLayout buddyListLayout = ViewBindings.findChildViewById(rootView, id);
            if (buddyListLayout == null) {
                break missingId;
            }

            id = R.id.buddytopLayout;
            RelativeLayout buddytopLayout = ViewBindings.findChildViewById(rootView, id);
            if (buddytopLayout == null) {
                break missingId;
            }

            id = R.id.flSheetTitleBarLayout;
            FrameLayout flSheetTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (flSheetTitleBarLayout == null) {
                break missingId;
            }

            id = R.id.ivNoLinkedUserImage;
            ImageView ivNoLinkedUserImage = ViewBindings.findChildViewById(rootView, id);
            if (ivNoLinkedUserImage == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rcBuddyRecyclerView;
            RecyclerView rcBuddyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (rcBuddyRecyclerView == null) {
                break missingId;
            }

            id = R.id.tvBookForNewAccount;
            TextView tvBookForNewAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvBookForNewAccount == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvNoLinkedFriends;
            TextView tvNoLinkedFriends = ViewBindings.findChildViewById(rootView, id);
            if (tvNoLinkedFriends == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleList;
            TextView tvTitleList = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleList == null) {
                break missingId;
            }

            // The root is cast to LinearLayout again for the rootView field, so both fields point
            // to the same view.
            return new FragmentBookABuddyBottomSheetDialogBinding((LinearLayout) rootView,
                    bottomLayout, bottomSheet, buddyListLayout, buddytopLayout,
                    flSheetTitleBarLayout, ivNoLinkedUserImage, progressBar, rcBuddyRecyclerView,
                    tvBookForNewAccount, tvCancel, tvNoLinkedFriends, tvTitle, tvTitleList);
        }
        // Reached only through a break. getResourceName gives the full package:type/entry name of
        // the missing ID; for example, a missing tvCancel is reported by that full name rather
        // than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
