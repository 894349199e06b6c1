/*
 * Shows the flag grid for one quiz level. onCreate reads the stored level number, shows that
 * level's saved points, picks the matching pair of static flag image and name arrays, and hands
 * them to Adpter_Level1 for the grid. Tapping a cell opens demo with the cell position and the
 * level. Grid taps and the back button both use a stored "count" preference that calls the
 * All_Level interstitial methods on every fourth action made while a network connection is
 * present. onRestart re-attaches the adapter and re-reads the points, and the pause, resume and
 * destroy callbacks pass those lifecycle events on to the banner AdView.
 */
package ans.youngbrainz.flagquizgame.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ans.youngbrainz.flagquizgame.Adpter.Adpter_Level1;
import ans.youngbrainz.flagquizgame.Common.Networkcon;
import ans.youngbrainz.flagquizgame.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Level1 extends AppCompatActivity {
    GridView gridView_level1;
    /**
     * Image and name arrays of the level chosen in onCreate, read together by position: grid cell
     * p uses current_logo_img_list[p] and current_logo_name_list[p]. Because they are static, they
     * outlive this activity instance and are replaced each time onCreate matches a level. If the
     * stored level is not 1 to 8, neither is assigned and both keep whatever they last held.
     */
    public static int[] current_logo_img_list;
    public static String[] current_logo_name_list;
    private LinearLayout liadmob;
    Adpter_Level1 adpter_level1;
    private AdView mAdView;
    private TextView tv_levelName,txt_level1points;
    private ImageView btn_back;
    /**
     * Level number read once in onCreate from the "level" preference, 0 when never written. It
     * picks the arrays and the points key, and it is passed on to demo.
     */
    int level;
    public static Context context;

    /**
     * Flag drawables for level 1, paired index by index with LogoName_1. Both hold 20 entries, and
     * each later LogoList_n/LogoName_n pair follows the same rule. Reordering one array without
     * the other would show a flag under the wrong name.
     */
    public static int[] LogoList_1 ={
            R.drawable.afghanistan,
            R.drawable.bangladesh,
            R.drawable.cambodia,
            R.drawable.china,
            R.drawable.hongkong,
            R.drawable.india,
            R.drawable.indonesia,
            R.drawable.iran,
            R.drawable.iraq,
            R.drawable.israel,
            R.drawable.japan,
            R.drawable.lebanon,
            R.drawable.macau,
            R.drawable.malaysia,
            R.drawable.maldives,
            R.drawable.myanmar,
            R.drawable.nepal,
            R.drawable.northkorea,
            R.drawable.pakistan,
            R.drawable.philippines
    };
    /**
     * Names for LogoList_1 in the same order; for example, index 5 is the india drawable and the
     * name "india".
     */
    public static String[] LogoName_1 = {
            "afghanistan",
            "bangladesh",
            "cambodia",
            "china",
            "hongkong",
            "india",
            "indonesia",
            "iran",
            "iraq",
            "israel",
            "japan",
            "lebanon",
            "macau",
            "malaysia",
            "maldives",
            "myanmar",
            "nepal",
            "northkorea",
            "pakistan",
            "philippines"};

    //------------------------level 2 ------------------------------------------
    public static int[] LogoList_2 = {

            R.drawable.eritrea,
            R.drawable.fiji,
            R.drawable.finland,
            R.drawable.france,
            R.drawable.georgia,
            R.drawable.germany,
            R.drawable.honduras,
            R.drawable.iceland,
            R.drawable.ireland,
            R.drawable.kiribati,

            R.drawable.benin,
            R.drawable.kosovo,
            R.drawable.kuwait,
            R.drawable.kyrgyzstan,
            R.drawable.laos,
            R.drawable.latvia,
            R.drawable.madagascar,
            R.drawable.malawi,
            R.drawable.mali,
            R.drawable.hungary
    };

    /**
     * Names for LogoList_2, kept in the same 20-entry order as that array.
     */
    public static String[] LogoName_2 = {


            "eritrea",
            "fiji",
            "finland",
            "france",
            "georgia",
            "germany",
            "honduras",
            "iceland",
            "ireland",
            "kiribati",


            "benin",
            "kosovo",
            "kuwait",
            "kyrgyzstan",
            "laos",
            "latvia",
            "madagascar",
            "malawi",
            "mali",
            "hungary"};

    //------------------------level 3 ------------------------------------------
    public static int[] LogoList_3 = {
            R.drawable.djibouti,
            R.drawable.egypt,

            R.drawable.jamaica,
            R.drawable.kazakhstan,
            R.drawable.kenya,
            R.drawable.lesotho,
            R.drawable.macedonia,
            R.drawable.mauritania,
            R.drawable.mauritius,
            R.drawable.mexico,

            R.drawable.monaco,
            R.drawable.montenegro,
            R.drawable.mozambique,
            R.drawable.namibia,
            R.drawable.netherland,
            R.drawable.newzealand,
            R.drawable.norway,
            R.drawable.oman,
            R.drawable.palau,
            R.drawable.panama
    };

    /**
     * Names for LogoList_3, matching that array entry for entry.
     */
    public static String[] LogoName_3 = {

            "djibouti",
            "egypt",

            "jamaica",
            "kazakhstan",
            "kenya",
            "lesotho",
            "macedonia",
            "mauritania",
            "mauritius",
            "mexico",


            "monaco",
            "montenegro",
            "mozambique",
            "namibia",
            "netherland",
            "newzealand",
            "norway",
            "oman",
            "palau",
            "panama"};


    //------------------------level 4 ------------------------------------------
    public static int[] LogoList_4 = {
            R.drawable.belgium,
            R.drawable.belize,
            R.drawable.somalia,

            R.drawable.qatar,
            R.drawable.solomon,
            R.drawable.marshall,
            R.drawable.bhutan,
            R.drawable.haiti,
            R.drawable.moldova,
            R.drawable.botswana,

            R.drawable.colombia,
            R.drawable.brazil,
            R.drawable.costarica,
            R.drawable.brunei,
            R.drawable.cotedivoire,
            R.drawable.mongolia,
            R.drawable.greece,
            R.drawable.morocco,
            R.drawable.nauru,
            R.drawable.portugal

    };

    /**
     * Names for LogoList_4, matching that array entry for entry.
     */
    public static String[] LogoName_4 = {
            "belgium",
            "belize",
            "somalia",


            "qatar",
            "solomon",
            "marshall",
            "bhutan",
            "haiti",
            "moldova",
            "botswana",

            "colombia",
            "brazil",
            "costarica",
            "brunei",
            "cotedivoire",
            "mongolia",
            "greece",
            "morocco",
            "nauru",
            "portugal"};


    //------------------------level 5 ------------------------------------------
    public static int[] LogoList_5 = {

            R.drawable.cuba,
            R.drawable.cyprus,
            R.drawable.ghana,
            R.drawable.jordan,
            R.drawable.liberia,
            R.drawable.libya,
            R.drawable.lithuania,
            R.drawable.nicaragua,
            R.drawable.niger,
            R.drawable.nigeria,

            R.drawable.seychelles,
            R.drawable.singapore,
            R.drawable.southafrica,
            R.drawable.sweden,
            R.drawable.switzerland,
            R.drawable.syria,
            R.drawable.taiwan,
            R.drawable.turkey,
            R.drawable.tuvalu,
            R.drawable.uganda


    };
    /**
     * Names for LogoList_5, matching that array entry for entry.
     */
    public static String[] LogoName_5 = {


            "cuba",
            "cyprus",
            "ghana",
            "jordan",
            "liberia",
            "libya",
            "lithuania",
            "nicaragua",
            "niger",
            "nigeria",

            "seychelles",
            "singapore",
            "southafrica",
            "sweden",
            "switzerland",
            "syria",
            "taiwan",
            "turkey",
            "tuvalu",
            "uganda"};

    //------------------------level 6 ------------------------------------------
    public static int[] LogoList_6 = {
            R.drawable.zambia,
            R.drawable.albania,
            R.drawable.vietnam,
            R.drawable.andorra,
            R.drawable.venezuela,
            R.drawable.angola,
            R.drawable.vatican,
            R.drawable.australia,
            R.drawable.ukraine,
            R.drawable.austria,
            R.drawable.tonga,
            R.drawable.bahamas,
            R.drawable.southkorea,
            R.drawable.bulgaria,
            R.drawable.slovenia,
            R.drawable.chile,
            R.drawable.slovakia,
            R.drawable.guyana,
            R.drawable.poland,
            R.drawable.romania

    };

    /**
     * Names for LogoList_6, matching that array entry for entry.
     */
    public static String[] LogoName_6 = {
            "zambia",
            "albania",
            "vietnam",
            "andorra",
            "venezuela",
            "angola",
            "vatican",
            "australia",
            "ukraine",
            "austria",
            "tonga",
            "bahamas",
            "southkorea",
            "bulgaria",
            "slovenia",
            "chile",
            "slovakia",
            "guyana",
            "poland",
            "romania"};

    //------------------------level 7 ------------------------------------------
    public static int[] LogoList_7 = {
            R.drawable.armenia,
            R.drawable.vanuatu,
            R.drawable.belarus,
            R.drawable.uruguay,
            R.drawable.burundi,
            R.drawable.canada,
            R.drawable.gambia,
            R.drawable.uzbekistan,
            R.drawable.malta,
            R.drawable.grenada,

            R.drawable.serbia,
            R.drawable.tunisia,
            R.drawable.sierraleone,
            R.drawable.tanzania,
            R.drawable.suriname,
            R.drawable.usa,
            R.drawable.tajikistan,
            R.drawable.srilanka,
            R.drawable.thailand,
            R.drawable.sudan
    };

    /**
     * Names for LogoList_7, matching that array entry for entry.
     */
    public static String[] LogoName_7 = {
            "armenia",
            "vanuatu",
            "belarus",
            "uruguay",
            "burundi",
            "canada",
            "gambia",
            "uzbekistan",
            "malta",
            "grenada",


            "serbia",
            "tunisia",
            "sierraleone",
            "tanzania",
            "suriname",
            "usa",
            "tajikistan",
            "srilanka",
            "thailand",
            "sudan"};

    //------------------------level 8 ------------------------------------------
    public static int[] LogoList_8= {

            R.drawable.yemen,
            R.drawable.algeria,
            R.drawable.bahrain,
            R.drawable.capeverde,
            R.drawable.barbados,
            R.drawable.croatia,
            R.drawable.denmark,
            R.drawable.argentina,
            R.drawable.italy,
            R.drawable.paraguay,

            R.drawable.peru,
            R.drawable.tobago,
            R.drawable.saudiarabia,
            R.drawable.guatemala,
            R.drawable.russia,
            R.drawable.eh,
            R.drawable.swaziland,
            R.drawable.senegal,
            R.drawable.spain,
            R.drawable.togo
    };


    /**
     * Names for LogoList_8, spelled exactly as the matching drawable names, in the same order.
     */
    public static String[] LogoName_8 = {
            "yemen",
            "algeria",
            "bahrain",
            "capeverde",
            "barbados",
            "croatia",
            "denmark",
            "argentina",
            "italy",
            "paraguay",

            "peru",
            "tobago",
            "saudiarabia",
            "guatemala",
            "russia",
            "eh",
            "swaziland",
            "senegal",
            "spain",
            "togo"};



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       setContentView(R.layout.level1);
       // The default of 0 matches none of the level branches below, so with no stored level the
       // points stay 0 and the arrays are not reassigned.
       level=PreferenceUtil.getData(getApplicationContext()).getInt("level",0);
        gridView_level1 = findViewById(R.id.gridView_level1);
        tv_levelName = findViewById(R.id.tv_levelName);
        txt_level1points = findViewById(R.id.txt_level1points);
        btn_back = findViewById(R.id.btn_back);
        // For a stored level of 3, the header reads "Level 3".
        tv_levelName.setText("Level "+ String.valueOf(level));
        // Each level has its own points key, e.g. level 3 reads "level3_points". point stays 0 for
        // any level outside 1 to 8 or when the key is absent.
        int point = 0;
        if(level==1) {
            point = PreferenceUtil.getData(getApplicationContext()).getInt("level1_points", 0);
        }else if(level==2){
            point = PreferenceUtil.getData(getApplicationContext()).getInt("level2_points", 0);
        }else if(level==3){
            point = PreferenceUtil.getData(getApplicationContext()).getInt("level3_points", 0);
        }else if(level==4){
            point = PreferenceUtil.getData(getApplicationContext()).getInt("level4_points", 0);
        }else if(level==5){
            point = PreferenceUtil.getData(getApplicationContext()).getInt("level5_points", 0);
        }else if(level==6){
            point = PreferenceUtil.getData(getApplicationContext()).getInt("level6_points", 0);
        }else if(level==7){
            point = PreferenceUtil.getData(getApplicationContext()).getInt("level7_points", 0);
        }else if(level==8){
            point = PreferenceUtil.getData(getApplicationContext()).getInt("level8_points", 0);
        }
        txt_level1points.setText(String.valueOf(point));

        // admob banner
        mAdView = findViewById(R.id.adView);
        // A banner request is made only while a network connection is reported. Otherwise the view
        // is set to GONE, so it takes no layout space.
        if (Networkcon.haveNetworkConnection(getApplicationContext())) {
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }


        // This branch must run before the adapter is built, because the adapter receives whatever
        // the two static lists hold at that moment.
        if(level==1){
            current_logo_img_list=LogoList_1;
            current_logo_name_list=LogoName_1;
        }else if(level==2){
            current_logo_img_list=LogoList_2;
            current_logo_name_list=LogoName_2;
        }else if(level==3){
            current_logo_img_list=LogoList_3;
            current_logo_name_list=LogoName_3;
        }else if(level==4){
            current_logo_img_list=LogoList_4;
            current_logo_name_list=LogoName_4;
        }

        else if(level==5){
            current_logo_img_list=LogoList_5;
            current_logo_name_list=LogoName_5;
        }else if(level==6){
            current_logo_img_list=LogoList_6;
            current_logo_name_list=LogoName_6;
        }else if(level==7){
            current_logo_img_list=LogoList_7;
            current_logo_name_list=LogoName_7;
        }else if(level==8){
            current_logo_img_list=LogoList_8;
            current_logo_name_list=LogoName_8;
        }
        // The adapter gets this activity as its context plus both current lists. Grid positions
        // therefore index straight into those arrays.
        adpter_level1 = new Adpter_Level1(Level1.this, current_logo_img_list,current_logo_name_list);
        gridView_level1.setAdapter(adpter_level1);
        gridView_level1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // The counter only advances while online. Starting from 0, taps move it to 1,
                    // 2 and 3; the fourth tap finds 3, calls showInterstial1 and then initAd1, and
                    // resets it to 0. Taps made offline leave the counter unchanged.
                    if (Networkcon.haveNetworkConnection(getApplicationContext())) {
                        int count = PreferenceUtil.getData(getApplicationContext()).getInt("count", 0);
                        if (count == 3) {
                            All_Level.showInterstial1();
                            All_Level.initAd1();
                            // apply() writes the preference asynchronously, so the next read in
                            // this process already sees the new value.
                            PreferenceUtil.putData(getApplicationContext()).putInt("count", 0).apply();
                        } else {
                            PreferenceUtil.putData(getApplicationContext()).putInt("count", count + 1).apply();
                        }
                    }
                    // demo receives the tapped grid position as "posi" and the level number as
                    // "level". Together they identify which pair of entries in the level arrays
                    // was chosen.
                    Intent intent=new Intent(Level1.this,demo.class);
                    intent.putExtra("posi",position);
                    intent.putExtra("level",level);
                    startActivity(intent);

                }
        });
        // The back button shares the same "count" preference as grid taps, so the two kinds of
        // action together set when the interstitial calls happen.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same counter rule as the grid tap: every fourth online action calls the
                // All_Level methods and resets the count to 0.
                if (Networkcon.haveNetworkConnection(getApplicationContext())) {
                    int count = PreferenceUtil.getData(getApplicationContext()).getInt("count", 0);
                    if (count == 3) {
                        All_Level.showInterstial1();
                        All_Level.initAd1();
                        PreferenceUtil.putData(getApplicationContext()).putInt("count", 0).apply();
                    } else {
                        PreferenceUtil.putData(getApplicationContext()).putInt("count", count + 1).apply();
                    }
                }
                // The activity finishes whether or not the interstitial methods were called.
                Level1.this.finish();
            }
        });
    }

    /**
     * The system back action only calls the default behaviour and does not advance the "count"
     * preference, unlike btn_back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs when the activity comes back after being stopped, for example on returning from demo.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Setting the same adapter again makes the GridView rebuild its cells, so each cell is
        // redrawn from current data.
        gridView_level1.setAdapter(adpter_level1);
        // The points lookup is repeated so the label shows any points stored while another screen
        // was in front. It uses the same per-level key as onCreate.
        int point = 0;
        if(level==1) {
            point = PreferenceUtil.getData(getApplicationContext()).getInt("level1_points", 0);
        }else if(level==2){
            point = PreferenceUtil.getData(getApplicationContext()).getInt("level2_points", 0);
        }else if(level==3){
            point = PreferenceUtil.getData(getApplicationContext()).getInt("level3_points", 0);
        }else if(level==4){
            point = PreferenceUtil.getData(getApplicationContext()).getInt("level4_points", 0);
        }else if(level==5){
            point = PreferenceUtil.getData(getApplicationContext()).getInt("level5_points", 0);
        }else if(level==6){
            point = PreferenceUtil.getData(getApplicationContext()).getInt("level6_points", 0);
        }else if(level==7){
            point = PreferenceUtil.getData(getApplicationContext()).getInt("level7_points", 0);
        }else if(level==8){
            point = PreferenceUtil.getData(getApplicationContext()).getInt("level8_points", 0);
        }
        txt_level1points.setText(String.valueOf(point));
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // The banner is paused before super.onPause(). The null check covers an activity where the
        // ad view was not found.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        // The banner resumes only after super.onResume() has run.
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy() runs, releasing it while the activity
        // is still intact.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
