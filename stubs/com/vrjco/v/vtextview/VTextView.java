/*
 * Stand-in for the outside VTextView widget, which no package registry serves: a plain TextView
 * with the constructors that code and layout inflation use.
 */
package com.vrjco.v.vtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class VTextView extends TextView {

    public VTextView(Context context) {
        super(context);
    }

    public VTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
