// Stand-in for the support library's android.support.v4.widget.DrawerLayout: the child laid out at the start
// is the drawer, shut until opened.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private View drawer;
    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.START) {
                drawer = child;
                drawer.setVisibility(GONE);
            }
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public boolean isDrawerOpen() {
        return drawer.getVisibility() == VISIBLE;
    }

    /**
     * Shows the drawer and tells the listener at once, where the support library's DrawerLayout
     * slides it in and reports it open once the slide settles.
     */
    public void openDrawer() {
        drawer.setVisibility(VISIBLE);
        if (listener != null) listener.onDrawerOpened(drawer);
    }

    public void closeDrawers() {
        drawer.setVisibility(GONE);
        if (listener != null) listener.onDrawerClosed(drawer);
    }
}
