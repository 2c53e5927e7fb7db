/*
 * Robolectric tests of the main screen: each seeds the points count in shared preferences, builds
 * MainActivity, clicks one button and checks the toast, the saved count or the intent that click
 * started. open, savedPoints and wallet use the same preference file and key, so what open writes
 * is what the activity shows and what savedPoints reads back. OfferTest reuses these helpers.
 */
package misanex.earnrecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Returns -1 when the key was never written, so a missing value is told apart from a real
     * zero.
     */
    static int savedPoints() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("your_prefs", Activity.MODE_PRIVATE)
                .getInt("your_int_key", -1);
    }

    /**
     * The count is written with the synchronous commit before the activity is built, because the
     * wallet shows what is saved when setup runs; open(30) shows "30".
     */
    static MainActivity open(int points) {
        RuntimeEnvironment.getApplication().getSharedPreferences("your_prefs", Activity.MODE_PRIVATE)
                .edit().putInt("your_int_key", points).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String wallet(MainActivity main) {
        return ((TextView) main.findViewById(R.id.walletuser)).getText().toString();
    }

    /**
     * Performs the click, then takes the intent it queued through startActivity, or null when
     * nothing was started; taking it removes it from the queue.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void openShowsSavedPointsFullScreen() {
        // Builds from the package's real launch intent, which also checks that the manifest makes
        // MainActivity the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("misanex.earnrecharge");
        MainActivity first = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // Nothing has been saved in this test, so the wallet shows 0.
        assertEquals("0", wallet(first));
        assertFalse(first.getSupportActionBar().isShowing());
        // FLAG_FULLSCREEN is one bit of the window flags, so it is masked out rather than compared
        // whole.
        assertTrue((first.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        assertEquals("30", wallet(open(30)));
    }

    @Test
    public void withdrawAtFiftyResetsPointsAndOpensRewardForm() {
        // 50 is the boundary: exactly 50 redeems, zeroes the saved count and opens the reward
        // form.
        Intent started = click(open(50), R.id.b1);
        assertEquals("Congratulations, You will get reward within 24 hours", ShadowToast.getTextOfLatestToast());
        assertEquals(0, savedPoints());
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://forms.example/reward", started.getDataString());
    }

    @Test
    public void withdrawUnderFiftyOnlyTellsTheMinimum() {
        // At 49, one under the minimum, nothing starts, so click returns null, and the count stays
        // 49.
        assertNull(click(open(49), R.id.b1));
        assertEquals("Sorry, You need minimum 50 to reedem", ShadowToast.getTextOfLatestToast());
        assertEquals(49, savedPoints());
    }

    @Test
    public void inviteSharesTheStoreLink() {
        // The share goes through a chooser; the ACTION_SEND intent itself sits inside it as
        // EXTRA_INTENT.
        Intent chooser = click(open(0), R.id.b2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Earn Money", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.example.app"));
    }

    @Test
    public void earnOpensOfferWithThePoints() {
        // The default -1 tells a missing INT extra apart from a passed count.
        Intent started = click(open(20), R.id.b3);
        assertEquals(Offer.class.getName(), started.getComponent().getClassName());
        assertEquals(20, started.getIntExtra("INT", -1));
    }

    @Test
    public void winOpensOfferWithThePoints() {
        Intent started = click(open(20), R.id.b4);
        assertEquals(Offer.class.getName(), started.getComponent().getClassName());
        assertEquals(20, started.getIntExtra("INT", -1));
    }

    @Test
    public void guideOpensTheGuideLink() {
        Intent started = click(open(0), R.id.btnguide);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://links.example/guide", started.getDataString());
    }
}
