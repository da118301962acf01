/*
 * Holds the views of the buy-package screen. These are a toolbar with a back button and a
 * site/location row, three RecyclerViews for packages, banners and intro offers, a dot indicator
 * row, a progress bar, and an embedded no-internet/no-data section held as its own binding.
 * inflate builds the tree and passes it to bind. bind resolves the sixteen children in field order
 * and stops at the first absent one, reporting its resource name in a NullPointerException. The
 * embedded section is found as a plain view and wrapped by NointernetAndNodataLayoutBinding.bind.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class FragmentBuyPackageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView buyPackageTitle;

    @NonNull
    public final TextView change;

    @NonNull
    public final LinearLayout introOfferCountDots;

    @NonNull
    public final ImageButton locationImage;

    @NonNull
    public final RelativeLayout locationLayout;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Not a view but a binding for the embedded no-internet/no-data section. bind builds it from
     * the child found under noInternet_noData_layout.
     */
    @NonNull
    public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerViewBuyPackages;

    @NonNull
    public final RecyclerView recyclerViewBuyPackagesBanners;

    @NonNull
    public final RecyclerView recyclerViewIntroOffer;

    @NonNull
    public final TextView siteName;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View view1;

    /**
     * Private, so instances come only from bind, after every child has been found and checked
     * non-null.
     */
    private FragmentBuyPackageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton backButton, @NonNull TextView buyPackageTitle,
            @NonNull TextView change, @NonNull LinearLayout introOfferCountDots,
            @NonNull ImageButton locationImage, @NonNull RelativeLayout locationLayout,
            @NonNull LinearLayout mainLayout, @NonNull NestedScrollView nestedScrollView,
            @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewBuyPackages,
            @NonNull RecyclerView recyclerViewBuyPackagesBanners,
            @NonNull RecyclerView recyclerViewIntroOffer, @NonNull TextView siteName,
            @NonNull Toolbar toolbar, @NonNull View view1) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.buyPackageTitle = buyPackageTitle;
        this.change = change;
        this.introOfferCountDots = introOfferCountDots;
        this.locationImage = locationImage;
        this.locationLayout = locationLayout;
        this.mainLayout = mainLayout;
        this.nestedScrollView = nestedScrollView;
        this.noInternetNoDataLayout = noInternetNoDataLayout;
        this.progressBar = progressBar;
        this.recyclerViewBuyPackages = recyclerViewBuyPackages;
        this.recyclerViewBuyPackagesBanners = recyclerViewBuyPackagesBanners;
        this.recyclerViewIntroOffer = recyclerViewIntroOffer;
        this.siteName = siteName;
        this.toolbar = toolbar;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBuyPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the result detached; the caller must add getRoot to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBuyPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the inflated root, not the parent.
        // Attaching is done by hand below, and a null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_buy_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also be called on a tree inflated elsewhere, as long as it has these IDs and a
     * RelativeLayout root.
     */
    @NonNull
    public static FragmentBuyPackageBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so that a break leaves it on the ID that was missing.
        int id;
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.buyPackageTitle;
            TextView buyPackageTitle = ViewBindings.findChildViewById(rootView, id);
            if (buyPackageTitle == null) {
                break missingId;
            }

            id = R.id.change;
            TextView change = ViewBindings.findChildViewById(rootView, id);
            if (change == null) {
                break missingId;
            }

            id = R.id.introOfferCountDots;
            LinearLayout introOfferCountDots = ViewBindings.findChildViewById(rootView, id);
            if (introOfferCountDots == null) {
                break missingId;
            }

            id = R.id.locationImage;
            ImageButton locationImage = ViewBindings.findChildViewById(rootView, id);
            if (locationImage == null) {
                break missingId;
            }

            id = R.id.locationLayout;
            RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.noInternet_noData_layout;
            // Looked up as a plain View because this ID marks the embedded section's root. The
            // section's binding is created only after the null check, so a missing section is
            // reported with this ID.
            View noInternet_noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noInternet_noDataLayout == null) {
                break missingId;
            }
            // Created before the remaining lookups, so the embedded section is bound even if a
            // later ID such as progressBar turns out to be missing and this method throws.
            NointernetAndNodataLayoutBinding binding_noInternet_noDataLayout = NointernetAndNodataLayoutBinding.bind(noInternet_noDataLayout);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerViewBuyPackages;
            RecyclerView recyclerViewBuyPackages = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBuyPackages == null) {
                break missingId;
            }

            id = R.id.recyclerViewBuyPackagesBanners;
            RecyclerView recyclerViewBuyPackagesBanners = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBuyPackagesBanners == null) {
                break missingId;
            }

            id = R.id.recyclerViewIntroOffer;
            RecyclerView recyclerViewIntroOffer = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewIntroOffer == null) {
                break missingId;
            }

            id = R.id.siteName;
            TextView siteName = ViewBindings.findChildViewById(rootView, id);
            if (siteName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type fails here with
            // ClassCastException even though every child was found.
            return new FragmentBuyPackageBinding((RelativeLayout) rootView, backButton, buyPackageTitle,
                    change, introOfferCountDots, locationImage, locationLayout, mainLayout,
                    nestedScrollView, binding_noInternet_noDataLayout, progressBar, recyclerViewBuyPackages,
                    recyclerViewBuyPackagesBanners, recyclerViewIntroOffer, siteName, toolbar, view1);
        }
        // Reached only through a break. getResourceName turns the numeric ID left in id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
