// Stand-in for appcompat's ActionBar: sets the framework action bar's options.
package android.support.v7.app;

/**
 * Forwards each setting to the wrapped framework action bar; appcompat's own ActionBar is
 * abstract.
 */
public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }

    public void setHomeButtonEnabled(boolean homeButtonEnabled) {
        actionBar.setHomeButtonEnabled(homeButtonEnabled);
    }

    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }
}
