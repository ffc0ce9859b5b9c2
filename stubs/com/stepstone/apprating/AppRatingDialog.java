// Stand-in for the rating dialog library, which no registry serves: a dialog with
// the title, the description, a 5-star rating bar and the note of the current
// rating under it; its positive button hands the rating to the target fragment.
// Comment input is not stood in for: the comment is always "".
package com.stepstone.apprating;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.List;

public class AppRatingDialog {

    private static final int NUM_STARS = 5;

    private final FragmentActivity activity;
    private final Builder builder;
    private Fragment targetFragment;

    private AppRatingDialog(FragmentActivity activity, Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    /**
     * The request code is ignored here; only the fragment is kept, to be cast to the listener when
     * the positive button is clicked.
     */
    public AppRatingDialog setTargetFragment(Fragment fragment, int requestCode) {
        this.targetFragment = fragment;
        return this;
    }

    public void show() {
        final RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(NUM_STARS);
        ratingBar.setStepSize(1);
        ratingBar.setRating(builder.defaultRating);
        final TextView txtNote = new TextView(activity);
        txtNote.setText(noteFor(builder.defaultRating));
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                txtNote.setText(noteFor((int) rating));
            }
        });

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(txtNote);

        new AlertDialog.Builder(activity)
                .setTitle(builder.titleResId)
                .setMessage(builder.descriptionResId)
                .setView(layout)
                .setCancelable(builder.cancelable)
                .setPositiveButton(builder.positiveButtonTextResId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((RatingDialogListener) targetFragment).onPositiveButtonClicked((int) ratingBar.getRating(), "");
                    }
                })
                .show();
    }

    private String noteFor(int rating) {
        if (builder.noteDescriptions == null || rating < 1 || rating > builder.noteDescriptions.size()) return "";
        return builder.noteDescriptions.get(rating - 1);
    }

    public static class Builder {

        private int titleResId;
        private int descriptionResId;
        private int positiveButtonTextResId;
        private boolean cancelable = true;
        private int defaultRating = 0;
        private List<String> noteDescriptions;

        public Builder setTitle(int titleResId) {
            this.titleResId = titleResId;
            return this;
        }

        public Builder setDescription(int descriptionResId) {
            this.descriptionResId = descriptionResId;
            return this;
        }

        public Builder setHint(int hintResId) {
            // the hint belongs to the comment input, which is not stood in for
            return this;
        }

        public Builder setPositiveButtonText(int positiveButtonTextResId) {
            this.positiveButtonTextResId = positiveButtonTextResId;
            return this;
        }

        public Builder setCommentInputEnabled(boolean enabled) {
            // comment input is not stood in for
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDefaultRating(int defaultRating) {
            this.defaultRating = defaultRating;
            return this;
        }

        public Builder setNoteDescriptions(List<String> noteDescriptions) {
            this.noteDescriptions = noteDescriptions;
            return this;
        }

        public AppRatingDialog create(FragmentActivity activity) {
            return new AppRatingDialog(activity, this);
        }
    }
}
