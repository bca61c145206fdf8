// Stand-in for the +1 button, a sign-in service that can't be had here: a plain button with the
// word "+1". No service answers a +1, so the URL it is given goes nowhere.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PlusOneButton extends Button {

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+1");
    }

    /**
     * Ignores both arguments, unlike the SDK button.
     */
    public void initialize(String url, int activityRequestCode) {
    }
}
