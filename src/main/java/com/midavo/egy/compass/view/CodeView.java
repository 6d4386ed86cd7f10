package com.midavo.egy.compass.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Multi-line editor for the script run in the current page; the layout sets its lines and font.
 */
public class CodeView extends AppCompatEditText {

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
