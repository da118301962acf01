/*
 * Binds the activity_help_screen layout: a ProgressBar, a RecyclerView, a Toolbar with its title
 * TextView, and an included section wrapped in its own NointernetAndNodataLayoutBinding. bind
 * checks the ids in order and builds the nested binding as soon as the included view is found. Any
 * exception from that nested bind therefore propagates before the later ids are checked. A missing
 * id ends in a NullPointerException that names it.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityHelpScreenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds a binding object rather than a view, so callers reach the included section through
     * that binding instead of through a view field here.
     */
    @NonNull
    public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerViewHelp;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    private ActivityHelpScreenBinding(@NonNull RelativeLayout rootView,
            @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerViewHelp, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.noInternetNoDataLayout = noInternetNoDataLayout;
        this.progressBar = progressBar;
        this.recyclerViewHelp = recyclerViewHelp;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and added by hand so bind always receives the layout root;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_help_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpScreenBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        missingId: {
            // The included section is looked up by the id noInternet_noData_layout, while the
            // field uses the name noInternetNoDataLayout.
            id = R.id.noInternet_noData_layout;
            View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noInternetNoDataLayout == null) {
                break missingId;
            }
            // The nested binding is built from the found view right away, before progressBar is
            // looked up, so its own checks run first.
            NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding
                    .bind(noInternetNoDataLayout);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerViewHelp;
            RecyclerView recyclerViewHelp = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHelp == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Stores the nested binding, not the raw view found for it; the cast again requires a
            // RelativeLayout root.
            return new ActivityHelpScreenBinding((RelativeLayout) rootView, binding_noInternetNoDataLayout,
                    progressBar, recyclerViewHelp, toolbar, toolbarTitle);
        }
        // Reached only through a break, with id naming the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
