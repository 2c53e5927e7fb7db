/*
 * Runs a chain of offer buttons that open pages in the browser, show interstitial ads and credit
 * points to the balance kept under "your_int_key" in the private "your_prefs" preferences. bu1 to
 * bu3 each reveal the next button. bu4 reveals bu5 and bu6 and saves the incoming balance plus 5,
 * bu5 saves it plus 10, and bu6 returns to MainActivity. The incoming balance comes from the INT
 * extra, read into intValue in onStart, and both credits are computed from it, so the last credit
 * clicked decides the stored value. Back press and finish route to MainActivity instead of just
 * closing this screen.
 */
package misanex.earnrecharge;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Offer extends AppCompatActivity {
    int score = 0;
    int intValue;
    String current_score;
    Button bu1, bu2, bu3, bu4, bu5,bu6;
    private InterstitialAd Ad1;
    private InterstitialAd Ad2;
    private InterstitialAd Ad3;
    private InterstitialAd Ad4;
    /**
     * With no super call, back never closes this screen directly. It asks for confirmation: "ok"
     * only dismisses the dialog, and the other button opens MainActivity.
     */
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("Note")
                .setMessage("Complete all the offer or else you not be credited ?")

                .setPositiveButton("ok", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int whichButton) {
                    // Only dismisses the dialog
                }})
                .setNegativeButton("Go back to menu", new DialogInterface.OnClickListener()

                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        Intent intent = new Intent(Offer.this, MainActivity.class);
                        startActivity(intent);


                    }
                }).show();

    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Same ordering as in MainActivity: window features before setContentView, then ad loads
        // before the buttons are wired.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_offer);

        load1();
        load2();
        load3();
        load4();


        getSupportActionBar().hide();
        bu1 = findViewById(R.id.button);
        bu2 = findViewById(R.id.button2);
        bu3 = findViewById(R.id.button3);
        bu4 = findViewById(R.id.button4);
        bu5 = findViewById(R.id.button5);
        bu6 = findViewById(R.id.button6);
        // Each of bu1 to bu3 opens its offer page, shows its own ad if loaded and reveals the next
        // button, so offers unlock one step at a time.
        bu1.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {Intent i = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("http://links.example/offer1"));
                        startActivity(i); show1(); bu2. setVisibility(View.VISIBLE);
                    }
                });

        bu2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse("http://links.example/offer2"));
                        startActivity(i);
                        show2(); bu3. setVisibility(View.VISIBLE);
                    }
                });

        bu3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse("http://links.example/offer3"));
                        startActivity(i); show3();  bu4. setVisibility(View.VISIBLE);
                    }
                });

        // Opens the same page as bu1, then credits 5 on top of the balance received in the INT
        // extra: with INT 20 the stored value becomes 25, and clicking again still stores 25.
        bu4.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse("http://links.example/offer1"));
                        startActivity(i);
                        SharedPreferences settings = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putInt("your_int_key", intValue + 5);
                        // commit writes synchronously, so the new balance is saved before
                        // MainActivity next reads it.
                        editor.commit();
                        bu5. setVisibility(View.VISIBLE); bu6. setVisibility(View.VISIBLE);
                        show4();




                    }
                });
        // Opens the store listing and stores the received balance plus 10. This replaces bu4's
        // write rather than adding to it, so INT 20 ends at 30, not 35.
        bu5.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                        startActivity(i);
                        SharedPreferences settings = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putInt("your_int_key", intValue + 10);
                        editor.commit();







                    }
                });
        // Starts MainActivity and then shows Ad1 if it has loaded.
        bu6.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(Offer.this,MainActivity.class);
                        startActivity(i);
                        if (Ad1.isLoaded()) {Ad1.show();}

                    }
                });

    }

    /**
     * Reads the INT extra on each start, giving the credit handlers their base before any click.
     * Without the extra the base is 0, so bu4 and bu5 would store 5 and 10.
     */
    protected void onStart()
    {
        super.onStart();
        intValue = getIntent().getIntExtra("INT",0);
    }
    /**
     * Does not call super.finish, so finishing starts MainActivity instead. If MainActivity is
     * already in the task, CLEAR_TOP removes the activities above it.
     */
    public void finish()
    {
        Intent intent =new Intent(Offer.this,MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }


    /**
     * Same setup as MainActivity's loaders: the unit id is set first, then two load requests are
     * issued; load2 to load4 repeat it for Ad2 to Ad4.
     */
    private void load1() {
        Ad1 = new InterstitialAd(this);
        Ad1.setAdUnitId("YOUR_AD_UNIT_ID_1");
        // Build an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load the InterstitialAd with the ad request.
        Ad1.loadAd(adRequest);
        AdRequest adRequest1 = new AdRequest.Builder() .build();
        Ad1.loadAd(adRequest1);
    }

    private void load2() {
        Ad2 = new InterstitialAd(this);
        Ad2.setAdUnitId("YOUR_AD_UNIT_ID_2");
        // Build an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load the InterstitialAd with the ad request.
        Ad2.loadAd(adRequest);
        AdRequest adRequest1 = new AdRequest.Builder() .build();
        Ad2.loadAd(adRequest1);
    }

    private void load3() {
        Ad3 = new InterstitialAd(this);
        Ad3.setAdUnitId("YOUR_AD_UNIT_ID_3");
        // Build an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load the InterstitialAd with the ad request.
        Ad3.loadAd(adRequest);
        AdRequest adRequest1 = new AdRequest.Builder() .build();
        Ad3.loadAd(adRequest1);
    }

    private void load4() {
        Ad4 = new InterstitialAd(this);
        Ad4.setAdUnitId("YOUR_AD_UNIT_ID_4");
        // Build an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load the InterstitialAd with the ad request.
        Ad4.loadAd(adRequest);
        AdRequest adRequest1 = new AdRequest.Builder() .build();
        Ad4.loadAd(adRequest1);
    }

    /**
     * Shows the ad only if loading has finished, so a click before that, or after a failed load,
     * proceeds with no ad; show2 to show4 do the same for their ads.
     */
    private void show1() {

        if (Ad1.isLoaded()) {
            Ad1.show();
        }
    }
    private void show2() {

        if (Ad2.isLoaded()) {
            Ad2.show();
        }
    }

    private void show3() {

        if (Ad3.isLoaded()) {
            Ad3.show();
        }
    }

    private void show4() {

        if (Ad4.isLoaded()) {
            Ad4.show();
        }
    }



}
