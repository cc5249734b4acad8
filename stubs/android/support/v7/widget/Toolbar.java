// Stand-in for appcompat's android.support.v7.widget.Toolbar: the framework's Toolbar, usable in layouts.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
