/*
 * Wraps one inflated filterinstructor_row layout and exposes its views as final fields: a check
 * box, a circular image and a name text inside a RelativeLayout root. The inflate methods build
 * the view tree and pass it to bind. bind looks up each child by its ID and either builds the
 * holder or throws, naming the first ID it could not find.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class FilterinstructorRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatCheckBox instructorCheckBox;

    @NonNull
    public final CircleImageView instructorImageView;

    @NonNull
    public final TextView instructorName;

    private FilterinstructorRowBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatCheckBox instructorCheckBox,
            @NonNull CircleImageView instructorImageView, @NonNull TextView instructorName) {
        this.rootView = rootView;
        this.instructorCheckBox = instructorCheckBox;
        this.instructorImageView = instructorImageView;
        this.instructorName = instructorName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterinstructorRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterinstructorRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it.
        // Attaching is always done below by hand, so a null parent with attachToParent true fails
        // at addView.
        View root = inflater.inflate(R.layout.filterinstructor_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterinstructorRowBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it still holds the ID that was not
        // found. The message below reads it.
        int id;
        missingId: {
            id = R.id.instructorCheckBox;
            AppCompatCheckBox instructorCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (instructorCheckBox == null) {
                break missingId;
            }

            id = R.id.instructorImageView;
            CircleImageView instructorImageView = ViewBindings.findChildViewById(rootView, id);
            if (instructorImageView == null) {
                break missingId;
            }

            id = R.id.instructorName;
            TextView instructorName = ViewBindings.findChildViewById(rootView, id);
            if (instructorName == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type raises
            // ClassCastException here.
            return new FilterinstructorRowBinding((RelativeLayout) rootView, instructorCheckBox,
                    instructorImageView, instructorName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
