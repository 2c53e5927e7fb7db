/*
 * Shows a full-screen menu with a point balance, stored as an int under "your_int_key" in the
 * private "your_prefs" preferences, plus tiles for withdrawing, inviting and opening offers, and a
 * guide link. onCreate starts loading four interstitial ads, reads the balance once into
 * myIntValue and wires the click handlers. onStart then puts that value in the wallet view. The
 * offer tiles pass the balance to Offer as the INT extra, Offer writes credits to the same key,
 * and the withdraw tile clears it once it reaches 50.
 */
package misanex.earnrecharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity
{   private InterstitialAd Ad1;
    private InterstitialAd Ad2;
    private InterstitialAd Ad3;
    private InterstitialAd Ad4;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    Context _context;
    PreferenceManager prefmanagers;
    private static final String ischec = "IsCheckin";
    String user_id;
    TextView rechargepoint;
    LinearLayout with,inv,earn,win;
    Button guide;
    /**
     * Both receive the saved balance in onCreate; myIntValue is the copy the handlers pass to
     * Offer, test against the threshold and reset.
     */
    int intValue;
    int myIntValue ;


    protected void onCreate(Bundle savedInstanceState)
    { super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why these calls come
        // first; requesting one after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // Loading starts before any view is wired; handlers check isLoaded, so a click before
        // loading finishes simply shows no ad.
        load1();
        load2();
        load3();
        load4();


       getIntent().getExtras();
        TextView name=findViewById(R.id.nameuser) ;

        // The local handle shadows the field sp, and a missing key yields 0. This is the only read
        // of the balance here, so credits saved by Offer appear only after onCreate runs again.
        SharedPreferences sp = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
         myIntValue = sp.getInt("your_int_key", 0);
        intValue = sp.getInt("your_int_key", 0);


        getSupportActionBar().hide();
        with = findViewById(R.id.b1);
        inv = findViewById(R.id.b2);
        earn = findViewById(R.id.b3);
        win = findViewById(R.id.b4);
        guide = findViewById(R.id.btnguide);
        rechargepoint = findViewById(R.id.walletuser);


       // Shows Ad3 when ready, then opens Offer with the current balance whether or not an ad
       // appeared.
       win.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {  if (Ad3.isLoaded()) { Ad3.show();}
                        Intent i = new Intent(MainActivity.this,Offer.class);
                        i.putExtra("INT",myIntValue);
                        startActivity(i);

                    }
                });

        guide.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {  Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://links.example/guide"));
                        startActivity(i);
                    }
                });


        with.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    { if (Ad1.isLoaded()) {Ad1.show();}

                    // The threshold is inclusive and the whole balance is cleared, not just 50: a
                    // balance of 55 becomes 0, while 49 only shows the refusal toast.
                    if (myIntValue >= 50) {
                    Toast.makeText(MainActivity.this, "Congratulations, You will get reward within 24 hours", Toast.LENGTH_SHORT).show();
                    SharedPreferences settings = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    // Clearing the field as well as the stored value keeps them in step, so
                    // onStart shows 0 once the user comes back from the form opened below.
                    myIntValue=0;
                    editor.putInt("your_int_key", myIntValue);
                    editor.commit();

                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://forms.example/reward"));
                    startActivity(i);
                    } else { Toast.makeText(MainActivity.this, "Sorry, You need minimum 50 to reedem", Toast.LENGTH_SHORT).show();}

                    }
                });

        inv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // Shares a plain-text message through a chooser, letting the user pick the
                        // target app each time.
                        Intent shareIntent =   new Intent(android.content.Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Earn Money");
                        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Earn unlimited money by simple tasks " +" " + "https://play.google.com/store/apps/details?id=com.example.app");
                        startActivity(Intent.createChooser(shareIntent, "Share via"));
                    }
                });

        // Same route to Offer as the win tile, but with no ad.
        earn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(MainActivity.this, Offer.class);
                        i.putExtra("INT",myIntValue);
                        startActivity(i);
                    }
                });
}

    @Override
    protected void onStart() {

        super.onStart();

        // onStart runs after onCreate and again on each return to this screen, but it only reshows
        // myIntValue; it does not reread the preferences.
        rechargepoint.setText(String.valueOf(myIntValue));
    }

    public void finish() { super.finish();
        }

    /**
     * The ad unit id is set before any load request, then two load requests are issued with fresh
     * AdRequests; load2 to load4 follow the same steps for Ad2 to Ad4.
     */
    private void load1() {
        Ad1 = new InterstitialAd(this); Ad1.setAdUnitId("YOUR_AD_UNIT_ID_1");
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


}
