/*
 * Tests the Offer screen's chain of links, its point rewards and its back dialog. Each test gets a
 * new Offer built from the intent that b3 started on a main screen seeded with 10 points, so the
 * intent carries INT 10 and the preferences hold 10. The buttons reveal one another in order from
 * button through button4, and button4 then shows both button5 and button6. The saved count goes
 * from 10 to 15 at button4 and from 15 to 20 at button5.
 */
package misanex.earnrecharge;

import static misanex.earnrecharge.MainActivityTest.click;
import static misanex.earnrecharge.MainActivityTest.open;
import static misanex.earnrecharge.MainActivityTest.savedPoints;
import static misanex.earnrecharge.MainActivityTest.wallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OfferTest {
    // Offer as the main screen's Earn tile opens it, with 10 points saved.
    private final Offer offer = Robolectric.buildActivity(Offer.class, click(open(10), R.id.b3)).setup().get();

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
     */
    private boolean shows(int id) {
        return offer.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Clicks in the given order and returns only the intent the last click left, or null if that
     * click started nothing.
     */
    private Intent clickThrough(int... ids) {
        Intent started = null;
        for (int id : ids) started = click(offer, id);
        return started;
    }

    @Test
    public void offerChainOpensEachLinkAndRevealsTheNext() {
        assertTrue(shows(R.id.button));
        for (int id : new int[] {R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6}) assertFalse(shows(id));

        // Each click opens its link and makes only the next button visible.
        assertEquals("http://links.example/offer1", click(offer, R.id.button).getDataString());
        assertTrue(shows(R.id.button2));
        assertFalse(shows(R.id.button3));
        assertEquals("http://links.example/offer2", click(offer, R.id.button2).getDataString());
        assertTrue(shows(R.id.button3));
        assertFalse(shows(R.id.button4));
        assertEquals("http://links.example/offer3", click(offer, R.id.button3).getDataString());
        assertTrue(shows(R.id.button4));
        assertFalse(shows(R.id.button5));
    }

    @Test
    public void button4SavesFiveMorePointsAndRevealsTheLastTwo() {
        // The click on button4 starts the first offer's link again and adds 5 to the saved 10.
        Intent started = clickThrough(R.id.button, R.id.button2, R.id.button3, R.id.button4);
        assertEquals("http://links.example/offer1", started.getDataString());
        assertEquals(15, savedPoints());
        assertTrue(shows(R.id.button5));
        assertTrue(shows(R.id.button6));
    }

    @Test
    public void button5OpensTheStorePageAndSavesFiveMorePoints() {
        // The count rises by 5 again at button5, from 15 to 20.
        Intent started = clickThrough(R.id.button, R.id.button2, R.id.button3, R.id.button4, R.id.button5);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", started.getDataString());
        assertEquals(20, savedPoints());
    }

    @Test
    public void button6ReturnsToTheMainScreenShowingTheSavedPoints() {
        Intent started = clickThrough(R.id.button, R.id.button2, R.id.button3, R.id.button4, R.id.button6);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // A main screen built from the returned intent shows the 15 that button4 saved, since its
        // wallet reads the preferences.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertEquals("15", wallet(main));
    }

    @Test
    public void backAsksToCompleteTheOffers() {
        offer.onBackPressed();
        // The title is read through the support library's alertTitle view and the message through
        // android.R.id.message.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Note", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Complete all the offer or else you not be credited ?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the dismissal and any posted work finish before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The positive button only closes the dialog; nothing starts.
        assertNull(shadowOf(offer).getNextStartedActivity());

        offer.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Go back to menu", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(offer).getNextStartedActivity().getComponent().getClassName());

        // Calling finish itself starts MainActivity. The negative button's intent was already
        // taken, so this one comes from finish. Its flags must be exactly FLAG_ACTIVITY_CLEAR_TOP,
        // with no other bit set.
        offer.finish();
        Intent menu = shadowOf(offer).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, menu.getFlags());
    }
}
