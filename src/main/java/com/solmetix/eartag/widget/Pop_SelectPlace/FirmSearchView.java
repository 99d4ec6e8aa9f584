/*
 * Provides a search bar made of a text field, a clear icon and a search button, inflated into this
 * LinearLayout. Typed text toggles the clear icon. The search button and the keyboard's search
 * action both hand the current text, or an empty string when there is none, to one
 * SearchActionListener. The clear icon empties the field and tells the listener the content was
 * deleted. Button clicks pass a fast-click check first, but the keyboard action does not.
 */
package com.solmetix.eartag.widget.Pop_SelectPlace;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ClickUtils;
import unnamed.LayoutIds;
import unnamed.TextWatcherAdapter;
import unnamed.ViewIds2;

public class FirmSearchView extends LinearLayout implements View.OnClickListener {
    public EditText searchInput;
    public ImageView deleteIcon;
    public Button searchButton;
    /**
     * This is the single receiver for search and clear events. Every callback site checks it for
     * null, so events are dropped until setSearchActionListener is called.
     */
    public FirmSearchView.SearchActionListener searchActionListener;

    public FirmSearchView(Context context) {
        super(context);
        this.init(context, (AttributeSet)null);
    }

    public FirmSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    /**
     * Both constructors call this. The inflated layout must contain the search, delete and
     * btn_search views, because their lookups are used without null checks.
     */
    public final void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(LayoutIds.eartag_firm_search, this);
        this.searchInput = this.findViewById(ViewIds2.search);
        this.searchInput.clearFocus();
        this.deleteIcon = this.findViewById(ViewIds2.delete);
        // The icon is hidden at start because the field starts empty; the text watcher below keeps
        // it in step after that.
        this.deleteIcon.setVisibility(GONE);
        this.searchButton = this.findViewById(ViewIds2.btn_search);
        this.deleteIcon.setOnClickListener(this);
        this.searchButton.setOnClickListener(this);
        this.searchInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (TextUtils.isEmpty(FirmSearchView.this.searchInput.getText())) {
                    FirmSearchView.this.deleteIcon.setVisibility(GONE);
                } else {
                    FirmSearchView.this.deleteIcon.setVisibility(VISIBLE);
                }

            }
        });
        this.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // With no listener set, the action is ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && FirmSearchView.this.searchActionListener != null) {
                    if (TextUtils.isEmpty(FirmSearchView.this.searchInput.getText())) {
                        FirmSearchView.this.searchActionListener.searchActionListener("");
                    } else {
                        FirmSearchView.this.searchActionListener.searchActionListener(FirmSearchView.this.searchInput.getText().toString());
                    }
                }

                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only clicks that ClickUtils.isFastDoubleClick does not flag, keyed by the view id, are
        // handled.
        if (!ClickUtils.isFastDoubleClick(id)) {
            if (id == ViewIds2.delete) {
                // Clearing the text also fires the watcher, which hides the delete icon again.
                this.searchInput.setText("");
                if (this.searchActionListener != null) {
                    this.searchActionListener.deleteSearchContent();
                }
            } else if (id == ViewIds2.btn_search && this.searchActionListener != null) {
                if (TextUtils.isEmpty(this.searchInput.getText())) {
                    this.searchActionListener.searchActionListener("");
                } else {
                    this.searchActionListener.searchActionListener(this.searchInput.getText().toString());
                }
            }
        }

    }

    public EditText getSearch() {
        return this.searchInput;
    }

    public void setSearchActionListener(FirmSearchView.SearchActionListener searchActionListener) {
        this.searchActionListener = searchActionListener;
    }

    public interface SearchActionListener {
        void searchActionListener(String keyword);

        void deleteSearchContent();
    }
}
