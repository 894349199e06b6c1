/*
 * Reads saved progress values from PreferenceUtil once in onCreate and writes them into four
 * TextViews of the scoreboard layout. The numbers are not refreshed after that.
 */
package ans.youngbrainz.flagquizgame.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import ans.youngbrainz.flagquizgame.R;

public class ScoreBoard extends AppCompatActivity {
    private TextView txt_score, txt_hints_available, txt_unlocked_levels, txt_slove_flags;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scoreboard);
        txt_score = findViewById(R.id.txt_score);
        txt_slove_flags = findViewById(R.id.txt_slove_flags);
        txt_hints_available = findViewById(R.id.txt_hints_available);
        txt_unlocked_levels = findViewById(R.id.txt_unlocked_levels);

        // The score is the sum of the points stored for levels 1 to 4, each defaulting to 0. For
        // example, 5, 3, 0 and 0 give 8. The keys for levels 5 to 8 are not read.
        int score=PreferenceUtil.getData(getApplicationContext()).getInt("level1_points",0)+PreferenceUtil.getData(getApplicationContext()).getInt("level2_points",0)+PreferenceUtil.getData(getApplicationContext()).getInt("level3_points",0)+PreferenceUtil.getData(getApplicationContext()).getInt("level4_points",0);
        txt_score.setText(String.valueOf(score));

        // This sums the same four keys as the score, so both fields always show the same number.
        int totalflag=PreferenceUtil.getData(getApplicationContext()).getInt("level1_points",0)+PreferenceUtil.getData(getApplicationContext()).getInt("level2_points",0)+PreferenceUtil.getData(getApplicationContext()).getInt("level3_points",0)+PreferenceUtil.getData(getApplicationContext()).getInt("level4_points",0);
        txt_slove_flags.setText(String.valueOf(totalflag));

        int videohints=PreferenceUtil.getData(getApplicationContext()).getInt("video_hints",0);
        txt_hints_available.setText(String.valueOf(videohints));

        // Each of the four lock keys defaults to 1, so with nothing stored this field shows 4.
        int unlocklevel=PreferenceUtil.getData(getApplicationContext()).getInt("level1_lock",1)+PreferenceUtil.getData(getApplicationContext()).getInt("level2_lock",1)+PreferenceUtil.getData(getApplicationContext()).getInt("level3_lock",1)+PreferenceUtil.getData(getApplicationContext()).getInt("level4_lock",1);
        txt_unlocked_levels.setText(String.valueOf(unlocklevel));
    }
}
