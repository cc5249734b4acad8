// Stand-in for appcompat's android.support.v7.app.AppCompatActivity, built on support-v4 r7's FragmentActivity
// and the framework's own action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {
    /** Puts the toolbar in the action bar's place. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // Never null here, unlike the library.
        return new ActionBar(getActionBar());
    }
}
