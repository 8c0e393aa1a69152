package com.google.android.material.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.filter.SearchWebFragment;
import app.rate.RateDialog;
import app.ui.activity.SearchActivity;

/**
 * Text watcher whose kind picks the target: 1 the feedback text of a RateDialog, 3 the address bar
 * of a SearchWebFragment, any other value the search box of a SearchActivity.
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
            case 3: {
                // Typed text asks for suggestions, which LiveDataObserver 1 lists while the text
                // still matches; an emptied bar clears the list.
                SearchWebFragment fragment = (SearchWebFragment) target;
                if (TextUtils.isEmpty(text)) {
                    fragment.historyAdapter.items = null;
                    fragment.historyAdapter.notifyDataSetChanged();
                } else {
                    fragment.searchViewModel.loadSuggestions(text);
                }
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
