/*
 * Binds the views of the activity_filters layout to typed, non-null fields so callers avoid
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * finds seventeen descendant views by id in a fixed order and builds the binding only when every
 * one is present. The first absent id stops the lookup and is reported by resource name in a
 * NullPointerException. getRoot returns the RelativeLayout that bind received, and the public
 * fields give direct access to each child view.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ActivityFiltersBinding implements ViewBinding {
    /**
     * The view passed to bind, kept so getRoot can return it; it is private, while each child view
     * below is public and final and fixed once at construction.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field holds the descendant view found under the id of the same name; bind never
     * passes null, so readers need no null check.
     */
    @NonNull
    public final Button btnApplyFilters;

    @NonNull
    public final Button btnTryAgain;

    @NonNull
    public final TextView classTime;

    @NonNull
    public final ImageView imageViewNoData;

    @NonNull
    public final LinearLayout line2;

    @NonNull
    public final TextView noDataTextView;

    @NonNull
    public final TextView noInternetDescription;

    @NonNull
    public final LinearLayout noInternetLayout;

    @NonNull
    public final ImageView noInternetLogo;

    @NonNull
    public final TextView noInternetTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView reSet;

    @NonNull
    public final LinearLayout recordNotFoundLayout;

    @NonNull
    public final RecyclerView recyclerViewGridClassTime;

    @NonNull
    public final RecyclerView recyclerViewTrainers;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView trainers;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null; the parameters follow the field order.
     */
    private ActivityFiltersBinding(@NonNull RelativeLayout rootView, @NonNull Button btnApplyFilters,
            @NonNull Button btnTryAgain, @NonNull TextView classTime, @NonNull ImageView imageViewNoData,
            @NonNull LinearLayout line2, @NonNull TextView noDataTextView, @NonNull TextView noInternetDescription,
            @NonNull LinearLayout noInternetLayout, @NonNull ImageView noInternetLogo,
            @NonNull TextView noInternetTitle, @NonNull ProgressBar progressBar, @NonNull TextView reSet,
            @NonNull LinearLayout recordNotFoundLayout, @NonNull RecyclerView recyclerViewGridClassTime,
            @NonNull RecyclerView recyclerViewTrainers, @NonNull Toolbar toolbar, @NonNull TextView trainers) {
        this.rootView = rootView;
        this.btnApplyFilters = btnApplyFilters;
        this.btnTryAgain = btnTryAgain;
        this.classTime = classTime;
        this.imageViewNoData = imageViewNoData;
        this.line2 = line2;
        this.noDataTextView = noDataTextView;
        this.noInternetDescription = noInternetDescription;
        this.noInternetLayout = noInternetLayout;
        this.noInternetLogo = noInternetLogo;
        this.noInternetTitle = noInternetTitle;
        this.progressBar = progressBar;
        this.reSet = reSet;
        this.recordNotFoundLayout = recordNotFoundLayout;
        this.recyclerViewGridClassTime = recyclerViewGridClassTime;
        this.recyclerViewTrainers = recyclerViewTrainers;
        this.toolbar = toolbar;
        this.trainers = trainers;
    }

    /**
     * Returns the same RelativeLayout on each call; the binding adds no views of its own.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is
     * left detached.
     */
    @NonNull
    public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent lets the inflater build layout parameters that match its type, and attachToParent
     * then adds the root to it. When attachToParent is true the parent must not be null, or
     * addView throws NullPointerException.
     */
    @NonNull
    public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and adding the view separately keeps root as the inflated layout
        // itself; with true the inflater would return the parent instead, and bind would search
        // and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and direct binding share bind, so both paths enforce the same required-view
        // checks.
        return bind(root);
    }

    /**
     * Works on any already built view tree whose root is a RelativeLayout with all seventeen ids
     * among its descendants, so views inflated elsewhere can be bound without inflating again.
     */
    @NonNull
    public static ActivityFiltersBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        // Every null check breaks out of this labeled block and skips the return, so the code
        // after the block runs only when a view is absent, and id still names that view. Example:
        // if btnApplyFilters and btnTryAgain are found but classTime is not, id equals
        // R.id.classTime at the break, and only that id is reported even if later ids are missing
        // too.
        missingId: {
            id = R.id.btnApplyFilters;
            // findChildViewById searches the descendants of rootView rather than rootView itself,
            // and returns null when no view carries the id.
            Button btnApplyFilters = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyFilters == null) {
                break missingId;
            }

            id = R.id.btnTryAgain;
            Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            id = R.id.classTime;
            TextView classTime = ViewBindings.findChildViewById(rootView, id);
            if (classTime == null) {
                break missingId;
            }

            id = R.id.imageViewNoData;
            ImageView imageViewNoData = ViewBindings.findChildViewById(rootView, id);
            if (imageViewNoData == null) {
                break missingId;
            }

            id = R.id.line2;
            LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.noDataTextView;
            TextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
            if (noDataTextView == null) {
                break missingId;
            }

            id = R.id.noInternetDescription;
            TextView noInternetDescription = ViewBindings.findChildViewById(rootView, id);
            if (noInternetDescription == null) {
                break missingId;
            }

            id = R.id.noInternetLayout;
            LinearLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
            if (noInternetLayout == null) {
                break missingId;
            }

            id = R.id.noInternetLogo;
            ImageView noInternetLogo = ViewBindings.findChildViewById(rootView, id);
            if (noInternetLogo == null) {
                break missingId;
            }

            id = R.id.noInternetTitle;
            TextView noInternetTitle = ViewBindings.findChildViewById(rootView, id);
            if (noInternetTitle == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.reSet;
            TextView reSet = ViewBindings.findChildViewById(rootView, id);
            if (reSet == null) {
                break missingId;
            }

            id = R.id.recordNotFoundLayout;
            LinearLayout recordNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordNotFoundLayout == null) {
                break missingId;
            }

            id = R.id.recyclerViewGridClassTime;
            RecyclerView recyclerViewGridClassTime = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewGridClassTime == null) {
                break missingId;
            }

            id = R.id.recyclerViewTrainers;
            RecyclerView recyclerViewTrainers = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTrainers == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.trainers;
            TextView trainers = ViewBindings.findChildViewById(rootView, id);
            if (trainers == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeed; the cast throws ClassCastException
            // if the root is not a RelativeLayout.
            return new ActivityFiltersBinding((RelativeLayout) rootView, btnApplyFilters, btnTryAgain, classTime,
                    imageViewNoData, line2, noDataTextView, noInternetDescription, noInternetLayout, noInternetLogo,
                    noInternetTitle, progressBar, reSet, recordNotFoundLayout, recyclerViewGridClassTime,
                    recyclerViewTrainers, toolbar, trainers);
        }
        // getResourceName turns the id into its package:type/entry name so the message names the
        // missing view; it throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
