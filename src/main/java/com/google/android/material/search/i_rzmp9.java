package com.google.android.material.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.rate.RateDialog;
import app.ui.activity.SearchActivity;

/**
 * Text watcher whose kind picks the target: 1 the feedback text of a RateDialog, any other value
 * the search box of a SearchActivity.
 */
public final class i_rzmp9 implements TextWatcher {

    public final int kind;
    public final Object target;

    public i_rzmp9(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString().trim();
        switch (kind) {
            case 1: {
                // Feedback can be submitted only once some text is typed.
                RateDialog dialog = (RateDialog) target;
                dialog.submitButton.setEnabled(!TextUtils.isEmpty(text));
                break;
            }
            default: {
                // The clear button shows while the search box holds text.
                SearchActivity activity = (SearchActivity) target;
                activity.binding.clearSearchButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                break;
            }
        }
    }
}
