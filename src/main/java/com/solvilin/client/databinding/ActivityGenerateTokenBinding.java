/*
 * Binds the activity_generate_token layout to six typed fields, among them a WebView, a
 * ProgressBar, and a Toolbar with a separate title TextView. The inflate overloads create the
 * layout and pass its root to bind. bind looks up each id in turn and returns a binding only if
 * all six are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ActivityGenerateTokenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so bind accepts any view class under this id, and callers can use only
     * View methods on it without a cast.
     */
    @NonNull
    public final View footerView;

    @NonNull
    public final LinearLayout headerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final WebView webContainer;

    /**
     * Private; bind is the only caller and supplies non-null views in field order.
     */
    private ActivityGenerateTokenBinding(@NonNull RelativeLayout rootView, @NonNull View footerView,
            @NonNull LinearLayout headerView, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle, @NonNull WebView webContainer) {
        this.rootView = rootView;
        this.footerView = footerView;
        this.headerView = headerView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.webContainer = webContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGenerateTokenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached and then attached by hand, so the returned binding always
     * wraps the layout itself. Passing attachToParent as true needs a non-null parent.
     */
    @NonNull
    public static ActivityGenerateTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_generate_token, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGenerateTokenBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        // Each break lands after the block with id still set to the view that was not found. For
        // example, a missing webContainer leaves id as R.id.webContainer after the five earlier
        // lookups have succeeded.
        missingId: {
            id = R.id.footerView;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.headerView;
            LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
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

            id = R.id.webContainer;
            WebView webContainer = ViewBindings.findChildViewById(rootView, id);
            if (webContainer == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
            // otherwise.
            return new ActivityGenerateTokenBinding((RelativeLayout) rootView, footerView, headerView, progressBar,
                    toolbar, toolbarTitle, webContainer);
        }
        // Converts the numeric id to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
