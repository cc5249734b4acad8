// Stand-in for appcompat's action bar (android.support.v7.app.a): sets the framework action bar's options.
package android.support.v7.app;

import android.app.ActionBar;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void b(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }

    public void c(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }

    public void d(boolean homeButtonEnabled) {
        actionBar.setHomeButtonEnabled(homeButtonEnabled);
    }

    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }
}
