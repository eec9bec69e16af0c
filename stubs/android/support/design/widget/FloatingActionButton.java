/*
 * Stand-in for the design library's floating action button (the library can't be had here): a
 * plain button; its layout gives it a round background and a word.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Here a plain Button; the library's extends ImageButton.
 */
public class FloatingActionButton extends Button {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
