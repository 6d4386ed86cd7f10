package com.midavo.egy.compass.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The URL and search field of the toolbar; suggestions drop down below it.
 */
public class SearchView extends AppCompatAutoCompleteTextView {

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
