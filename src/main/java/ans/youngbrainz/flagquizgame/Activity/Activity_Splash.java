/*
 * Serves as the flag quiz's home screen. On first launch it seeds zeroed level scores and lock
 * flags plus three video hints, then reads them back to show total score, solved flags, hints and
 * unlocked levels. Each game value is read and written through PreferenceUtil, while the one-time
 * guard flag lives in the default SharedPreferences. onRestart repeats the same reads, so the
 * figures refresh when the user comes back to this screen. The play row opens All_Level, the exit
 * row finishes this activity, and the more-apps row builds a full-screen dialog whose rows each
 * open a store page in a viewer app.
 */
package ans.youngbrainz.flagquizgame.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ans.youngbrainz.flagquizgame.R;

/**
 * Holds no state of its own beyond view references; every figure on screen is recomputed from
 * stored values each time onCreate or onRestart runs.
 */
public class Activity_Splash extends AppCompatActivity {
    /**
     * The three clickable rows, wired to listeners at the end of onCreate.
     */
    private LinearLayout btn_play,ll_exit,ll_moreapp;
    /**
     * The four summary labels, written in both onCreate and onRestart from the same stored keys.
     */
    private TextView txt_score,txt_slove_flags,txt_hints_available,txt_unlocked_levels;
    /**
     * Keeps a reference to the activity so that the anonymous listeners can pass it to the Dialog,
     * where a bare this would mean the listener object instead.
     */
    final Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Lookups must follow setContentView, because before the layout is inflated findViewById
        // has no view tree to search and returns null.
        btn_play=findViewById(R.id.btn_play);
        ll_exit=findViewById(R.id.ll_exit);
        ll_moreapp=findViewById(R.id.ll_moreapp);
        txt_score=findViewById(R.id.txt_score);
        txt_slove_flags=findViewById(R.id.txt_slove_flags);
        txt_hints_available=findViewById(R.id.txt_hints_available);
        txt_unlocked_levels=findViewById(R.id.txt_unlocked_levels);



// For first time
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as false, so only a run where the flag was never stored enters this
        // block; once set to true below, the seeding is skipped on every later launch.
        if (!prefs.getBoolean("firstTime", false)) {

            // Every level's score key is written with 0, so the sums below start from a known
            // value rather than relying on read defaults.
            PreferenceUtil.putData(getApplicationContext()).putInt("level1_points", 0).apply();
            PreferenceUtil.putData(getApplicationContext()).putInt("level2_points", 0).apply();
            PreferenceUtil.putData(getApplicationContext()).putInt("level3_points", 0).apply();
            PreferenceUtil.putData(getApplicationContext()).putInt("level4_points", 0).apply();
            PreferenceUtil.putData(getApplicationContext()).putInt("level5_points", 0).apply();
            PreferenceUtil.putData(getApplicationContext()).putInt("level6_points", 0).apply();
            PreferenceUtil.putData(getApplicationContext()).putInt("level7_points", 0).apply();
            PreferenceUtil.putData(getApplicationContext()).putInt("level8_points", 0).apply();

            // video_hints is the only key seeded with a nonzero value, giving a new player 3
            // hints; every other key in this block starts at 0.
            PreferenceUtil.putData(getApplicationContext()).putInt("video_hints", 3).apply();
            PreferenceUtil.putData(getApplicationContext()).putInt("rate", 0).apply();
            PreferenceUtil.putData(getApplicationContext()).putInt("facebook", 0).apply();
            // level1_lock is seeded like the others, but the unlocked-level count below never
            // reads it and adds a fixed 1 in its place.
            PreferenceUtil.putData(getApplicationContext()).putInt("level1_lock", 0).apply();

            PreferenceUtil.putData(getApplicationContext()).putInt("level2_lock", 0).apply();
            PreferenceUtil.putData(getApplicationContext()).putInt("level3_lock", 0).apply();
            PreferenceUtil.putData(getApplicationContext()).putInt("level4_lock", 0).apply();
            PreferenceUtil.putData(getApplicationContext()).putInt("level5_lock", 0).apply();
            PreferenceUtil.putData(getApplicationContext()).putInt("level6_lock", 0).apply();
            PreferenceUtil.putData(getApplicationContext()).putInt("level7_lock", 0).apply();
            PreferenceUtil.putData(getApplicationContext()).putInt("level8_lock", 0).apply();

            // The guard flag is written only after all seed writes have been issued, and commit
            // writes it synchronously. If the process dies before this point, the next launch sees
            // no flag and seeds everything to zero again.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("firstTime", true);
            editor.commit();
                            }

                // For calculating total score
        int count =           PreferenceUtil.getData(getApplicationContext()).getInt("level1_points", 0)+
                              PreferenceUtil.getData(getApplicationContext()).getInt("level2_points", 0)+
                              PreferenceUtil.getData(getApplicationContext()).getInt("level3_points", 0)+
                              PreferenceUtil.getData(getApplicationContext()).getInt("level4_points", 0)+
                              PreferenceUtil.getData(getApplicationContext()).getInt("level5_points", 0)+
                              PreferenceUtil.getData(getApplicationContext()).getInt("level6_points", 0)+
                              PreferenceUtil.getData(getApplicationContext()).getInt("level7_points", 0)+
                              PreferenceUtil.getData(getApplicationContext()).getInt("level8_points", 0);
        // The total is the plain sum of the eight level scores; for example, level1_points 30 and
        // level2_points 12 with the rest at 0 display as 42.
        txt_score.setText(String.valueOf(count));

                     // For Solve Flags
        int totalflag = PreferenceUtil.getData(getApplicationContext()).getInt("level1_points", 0)+
                        PreferenceUtil.getData(getApplicationContext()).getInt("level2_points", 0)+
                        PreferenceUtil.getData(getApplicationContext()).getInt("level3_points", 0)+
                        PreferenceUtil.getData(getApplicationContext()).getInt("level4_points", 0)+
                        PreferenceUtil.getData(getApplicationContext()).getInt("level5_points", 0)+
                        PreferenceUtil.getData(getApplicationContext()).getInt("level6_points", 0)+
                        PreferenceUtil.getData(getApplicationContext()).getInt("level7_points", 0)+
                        PreferenceUtil.getData(getApplicationContext()).getInt("level8_points", 0);
        // The same eight keys are summed again and shown against a fixed 160, so the example above
        // reads 42/160.
        txt_slove_flags.setText(String.valueOf(totalflag)+"/160");

        // For set video_hints
        int videohints = PreferenceUtil.getData(getApplicationContext()).getInt("video_hints", 0);
        // Reads with a default of 0, so the label shows 0 if the key was never stored and 3 right
        // after first-run seeding.
        txt_hints_available.setText(String.valueOf(videohints));

        // For Unlock levels
   int unlocklevel = PreferenceUtil.getData(getApplicationContext()).getInt("level2_lock", 0)+1+
                     PreferenceUtil.getData(getApplicationContext()).getInt("level3_lock", 0)+
                     PreferenceUtil.getData(getApplicationContext()).getInt("level4_lock", 0)+
                     PreferenceUtil.getData(getApplicationContext()).getInt("level5_lock", 0)+
                     PreferenceUtil.getData(getApplicationContext()).getInt("level6_lock", 0)+
                     PreferenceUtil.getData(getApplicationContext()).getInt("level7_lock", 0)+
                     PreferenceUtil.getData(getApplicationContext()).getInt("level8_lock", 0);
        // Level 1 is always counted through the +1, and the seven lock keys for levels 2 to 8 are
        // added to it. With all of them at 0 the label shows 1/8; with each of the seven at 1 it
        // shows 8/8.
        txt_unlocked_levels.setText(String.valueOf(unlocklevel)+"/8");


        // All_Level is started without finishing this activity, so it stays on the back stack, and
        // returning to it runs onRestart, which refreshes the labels.
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Activity_Splash.this,All_Level.class);
                startActivity(intent);
            }
        });

        ll_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Ends only this activity; other activities still on the back stack are not closed.
             finish();
            }
        });


        ll_moreapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built from the activity context held in the field, and a new
                // dialog and view set is created on every tap.
                final Dialog dialog = new Dialog(context);
                // The content is installed first, since installing it resets a floating window to
                // wrap content. The window is then stretched to full screen, and its default
                // background is replaced with a transparent one. Only the content of moreapp_dialog
                // is drawn, not the platform frame around it.
                dialog.setContentView(R.layout.moreapp_dialog);
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // The views are declared final so the Runnable and the nested click listeners
                // below can capture them.
                final LinearLayout ll_gallery,ll_kidsmaths,ll_editing,ll_flower,ll_love,ll_fun,ll_joke,ll_tic,ll_pixel;
                final TextView tv_gallery,tv_kids,tv_editing,tv_flower,tv_love,tv_fun,tv_joke,tv_tic,tv_pixel;
                ll_gallery=dialog.findViewById(R.id.ll_gallery);
                ll_kidsmaths=dialog.findViewById(R.id.ll_kidsmaths);
                ll_editing=dialog.findViewById(R.id.ll_editing);
                ll_flower=dialog.findViewById(R.id.ll_flower);
                ll_love=dialog.findViewById(R.id.ll_love);
                ll_fun=dialog.findViewById(R.id.ll_fun);
                ll_joke=dialog.findViewById(R.id.ll_joke);
                ll_tic=dialog.findViewById(R.id.ll_tic);
                ll_pixel=dialog.findViewById(R.id.ll_pixel);

                tv_gallery=dialog.findViewById(R.id.tv_gallery);
                tv_kids=dialog.findViewById(R.id.tv_kids);
                tv_editing=dialog.findViewById(R.id.tv_editing);
                tv_flower=dialog.findViewById(R.id.tv_flower);
                tv_love=dialog.findViewById(R.id.tv_love);
                tv_fun=dialog.findViewById(R.id.tv_fun);
                tv_joke=dialog.findViewById(R.id.tv_joke);
                tv_tic=dialog.findViewById(R.id.tv_tic);
                tv_pixel=dialog.findViewById(R.id.tv_pixel);




                // Each opening of the dialog stores 0 under the "level" key through PreferenceUtil
                // before any of the dialog's views are configured.
                PreferenceUtil.putData(getApplicationContext()).putInt("level", 0).apply();

              // The click callback already runs on the main thread, and runOnUiThread executes its
              // Runnable at once in that case, so every label and listener is set before
              // dialog.show below.
              runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      // A marquee scrolls only while its TextView is selected, and only on a
                      // single line, so each label gets all three calls: selected, marquee
                      // ellipsizing and single-line mode.
                      tv_gallery.setSelected(true);
                      tv_gallery.setEllipsize(TextUtils.TruncateAt.MARQUEE) ;
                      tv_gallery.setSingleLine(true);

                      tv_kids.setSelected(true);
                      tv_kids.setEllipsize(TextUtils.TruncateAt.MARQUEE) ;
                      tv_kids.setSingleLine(true);

                      tv_editing.setSelected(true);
                      tv_editing .setEllipsize(TextUtils.TruncateAt.MARQUEE) ;
                      tv_editing.setSingleLine(true);

                      tv_flower.setSelected(true);
                      tv_flower .setEllipsize(TextUtils.TruncateAt.MARQUEE) ;
                      tv_flower.setSingleLine(true);

                      tv_love.setSelected(true);
                      tv_love.setEllipsize(TextUtils.TruncateAt.MARQUEE) ;
                      tv_love.setSingleLine(true);

                      tv_fun.setSelected(true);
                      tv_fun.setEllipsize(TextUtils.TruncateAt.MARQUEE) ;
                      tv_fun.setSingleLine(true);

                      tv_joke.setSelected(true);
                      tv_joke.setEllipsize(TextUtils.TruncateAt.MARQUEE) ;
                      tv_joke.setSingleLine(true);

                      tv_tic.setSelected(true);
                      tv_tic.setEllipsize(TextUtils.TruncateAt.MARQUEE) ;
                      tv_tic.setSingleLine(true);

                      tv_pixel.setSelected(true);
                      tv_pixel .setEllipsize(TextUtils.TruncateAt.MARQUEE) ;
                      tv_pixel.setSingleLine(true);

                      // Each of the nine rows opens a store listing through an ACTION_VIEW intent
                      // on a fixed web URI. The listeners differ only in the package id inside
                      // that URI, and the platform picks which installed app handles it.
                      ll_gallery.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              // The intent is started from the activity, not the dialog, and the
                              // dialog stays open behind whatever app handles the link.
                              Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.studio.greetinggallery");
                              Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                              startActivity(intent);
                          }
                      });

                      ll_kidsmaths.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.studio.kidsmathsgame");
                              Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                              startActivity(intent);
                          }
                      });

                      ll_editing.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.studio.imageeditingphotoeditor");
                              Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                              startActivity(intent);
                          }
                      });

                      ll_flower.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.studio.flowercrownphoto2017");
                              Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                              startActivity(intent);
                          }
                      });

                      ll_love.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.studio.loveimageeditor");
                              Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                              startActivity(intent);
                          }
                      });

                      ll_fun.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.studio.funcoloringcolorbook");
                              Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                              startActivity(intent);
                          }
                      });

                      ll_joke.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.studio.LatestJokes2K17");
                              Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                              startActivity(intent);
                          }
                      });

                      ll_tic.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.studio.game.yb_tictactoe");
                              Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                              startActivity(intent);
                          }
                      });

                      ll_pixel.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.studio.PixelEffectPhotoEditor&hl=en");
                              Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                              startActivity(intent);
                          }
                      });
                  }
              });
                // Shown only after every view in it has its marquee and click listener set; no
                // listener here dismisses it, so it closes through the platform's default cancel
                // handling.
                dialog.show();

            }
        });
    }

    /**
     * Runs when this activity becomes visible again after being stopped, for example on return
     * from All_Level. It recomputes the labels because scores, hints and locks may have changed
     * while another screen was in front.
     */
    @Override
    protected void onRestart() {

        // For calculating total score
   int count =           PreferenceUtil.getData(getApplicationContext()).getInt("level1_points", 0)+
                         PreferenceUtil.getData(getApplicationContext()).getInt("level2_points", 0)+
                         PreferenceUtil.getData(getApplicationContext()).getInt("level3_points", 0)+
                         PreferenceUtil.getData(getApplicationContext()).getInt("level4_points", 0)+
                         PreferenceUtil.getData(getApplicationContext()).getInt("level5_points", 0)+
                         PreferenceUtil.getData(getApplicationContext()).getInt("level6_points", 0)+
                         PreferenceUtil.getData(getApplicationContext()).getInt("level7_points", 0)+
                         PreferenceUtil.getData(getApplicationContext()).getInt("level8_points", 0);
        // Same sum as in onCreate, so a change to a stored score shows up here as soon as the user
        // returns.
        txt_score.setText(String.valueOf(count));

        // For Solve Flags
        int totalflag = PreferenceUtil.getData(getApplicationContext()).getInt("level1_points", 0)+
                        PreferenceUtil.getData(getApplicationContext()).getInt("level2_points", 0)+
                        PreferenceUtil.getData(getApplicationContext()).getInt("level3_points", 0)+
                        PreferenceUtil.getData(getApplicationContext()).getInt("level4_points", 0)+
                        PreferenceUtil.getData(getApplicationContext()).getInt("level5_points", 0)+
                        PreferenceUtil.getData(getApplicationContext()).getInt("level6_points", 0)+
                        PreferenceUtil.getData(getApplicationContext()).getInt("level7_points", 0)+
                        PreferenceUtil.getData(getApplicationContext()).getInt("level8_points", 0);
        // Again the eight scores are summed and shown against the fixed 160, matching the label
        // built in onCreate.
        txt_slove_flags.setText(String.valueOf(totalflag)+"/160");

        // For set video_hints
        int videohints = PreferenceUtil.getData(getApplicationContext()).getInt("video_hints", 0);
        // Reflects any hints used or gained on other screens since this activity was last shown.
        txt_hints_available.setText(String.valueOf(videohints));


        // For Unlock levels
        int unlocklevel = PreferenceUtil.getData(getApplicationContext()).getInt("level2_lock", 0)+1+
                          PreferenceUtil.getData(getApplicationContext()).getInt("level3_lock", 0)+
                          PreferenceUtil.getData(getApplicationContext()).getInt("level4_lock", 0)+
                          PreferenceUtil.getData(getApplicationContext()).getInt("level5_lock", 0)+
                          PreferenceUtil.getData(getApplicationContext()).getInt("level6_lock", 0)+
                          PreferenceUtil.getData(getApplicationContext()).getInt("level7_lock", 0)+
                          PreferenceUtil.getData(getApplicationContext()).getInt("level8_lock", 0);
        txt_unlocked_levels.setText(String.valueOf(unlocklevel)+"/8");

        // The superclass call comes after the label updates; none of the reads above depend on it
        // having run first.
        super.onRestart();
    }
}
