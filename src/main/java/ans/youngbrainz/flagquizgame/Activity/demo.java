/*
 * Builds the quiz from Level1's arrays: onCreate makes one empty slot per letter and a shuffled
 * pool of tiles, then every tap goes through onClick. A tile tap calls place, which fills the
 * first empty slot and lets check compare the guess once no slot is empty. A hint tap spends a
 * stored hint and rebuilds the guess through reveal, which calls clear and place. The stored keys
 * are read again by isSolved before each tap, so a flag solved now or on an earlier visit ignores
 * all later letters and hints.
 */
package ans.youngbrainz.flagquizgame.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import ans.youngbrainz.flagquizgame.R;

/**
 * Quiz screen for one flag of Level1's grid, chosen by the extras "posi" and "level". The player
 * spells the flag's name from letter tiles. Each hint spends one of "video_hints". A solved flag
 * adds one to "levelN_points" and stores the key that the grid's marks read: the name itself when
 * no hint was used, otherwise name_one, name_half and name_delete for the hints used.
 */
public class demo extends AppCompatActivity implements View.OnClickListener {

    /** Letters not in the name that are mixed into the pool. */
    private static final int EXTRA_LETTERS = 4;

    private ImageView img_flag;
    private TextView txt_hints, txt_result;
    private GridLayout grid_answer, grid_letters;
    private Button btn_clear, btn_one, btn_half, btn_delete, btn_score;
    private String name;
    private int level;
    /**
     * One answer view per character of the name, so a guess is only checked when its length equals
     * the name's.
     */
    private TextView[] slots;
    /** The pool tile standing in each slot, null while the slot is empty. */
    private TextView[] placed;
    /**
     * The tiles that reveal may pick from; the delete hint takes out of this list every tile whose
     * letter is not in the name.
     */
    private final List<TextView> tiles = new ArrayList<>();
    /**
     * Set when a hint is spent and never reset on this screen; solve reads them to choose which
     * keys it writes.
     */
    private boolean usedOne, usedHalf, usedDelete;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo);

        img_flag = findViewById(R.id.img_flag);
        txt_hints = findViewById(R.id.txt_hints);
        txt_result = findViewById(R.id.txt_result);
        grid_answer = findViewById(R.id.grid_answer);
        grid_letters = findViewById(R.id.grid_letters);
        btn_clear = findViewById(R.id.btn_clear);
        btn_one = findViewById(R.id.btn_one);
        btn_half = findViewById(R.id.btn_half);
        btn_delete = findViewById(R.id.btn_delete);
        btn_score = findViewById(R.id.btn_score);

        // A missing extra gives 0, the first flag, and posi indexes both Level1 arrays.
        int posi = getIntent().getIntExtra("posi", 0);
        level = getIntent().getIntExtra("level", 0);
        name = Level1.current_logo_name_list[posi];
        img_flag.setImageResource(Level1.current_logo_img_list[posi]);

        slots = new TextView[name.length()];
        placed = new TextView[name.length()];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = letter(grid_answer, "");
            slots[i].setBackgroundResource(R.color.slot);
        }

        // The name's own letters and a few that it does not use, shuffled.
        List<Character> letters = new ArrayList<>();
        for (char c : name.toCharArray()) {
            letters.add(c);
        }
        Random random = new Random();
        // Only letters absent from the name are added, so the pool always ends with length plus
        // four tiles: "iran" gives 8.
        while (letters.size() < name.length() + EXTRA_LETTERS) {
            char c = (char) ('a' + random.nextInt(26));
            if (name.indexOf(c) < 0) {
                letters.add(c);
            }
        }
        Collections.shuffle(letters, random);
        for (char c : letters) {
            TextView tile = letter(grid_letters, String.valueOf(c));
            tile.setOnClickListener(this);
            tiles.add(tile);
        }

        btn_clear.setOnClickListener(this);
        btn_one.setOnClickListener(this);
        btn_half.setOnClickListener(this);
        btn_delete.setOnClickListener(this);
        btn_score.setOnClickListener(this);

        // A flag already solved on an earlier visit opens showing its name, with the pool hidden.
        showHints();
        if (isSolved()) {
            showSolved();
        }
    }

    private TextView letter(GridLayout grid, String text) {
        // Inflated without attaching and then added, so tiles appear in the grid in the order they
        // are created.
        TextView view = (TextView) getLayoutInflater().inflate(R.layout.demo_letter, grid, false);
        view.setText(text);
        grid.addView(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The score board still opens on a solved flag; every other tap is tested against isSolved
        // first, so hints are not spent there either.
        if (v == btn_score) {
            startActivity(new Intent(this, ScoreBoard.class));
        } else if (isSolved()) {
            // A solved flag takes no more letters or hints and scores no more.
        } else if (v == btn_clear) {
            clear();
        } else if (v == btn_one || v == btn_half || v == btn_delete) {
            hint(v);
        } else {
            // Only pool tiles and the five buttons get this listener, so anything else here is a
            // tile.
            place((TextView) v);
        }
    }

    /** Puts a pool tile into the first empty slot, and checks the guess once every slot is full. */
    private void place(TextView tile) {
        for (int i = 0; i < slots.length; i++) {
            if (placed[i] == null) {
                placed[i] = tile;
                slots[i].setText(tile.getText());
                // INVISIBLE keeps the tile's cell in the pool grid; clear makes it visible again.
                tile.setVisibility(View.INVISIBLE);
                // Runs after each placement; check returns at once while any slot is empty.
                check();
                return;
            }
        }
    }

    /**
     * Safe to call on an empty guess; it also wipes a "Wrong, try again" left by check.
     */
    private void clear() {
        for (int i = 0; i < slots.length; i++) {
            if (placed[i] != null) {
                placed[i].setVisibility(View.VISIBLE);
                placed[i] = null;
                slots[i].setText("");
            }
        }
        txt_result.setText("");
    }

    private void check() {
        StringBuilder guess = new StringBuilder();
        for (TextView tile : placed) {
            if (tile == null) {
                return;
            }
            guess.append(tile.getText());
        }
        if (guess.toString().equals(name)) {
            solve();
        } else {
            txt_result.setText("Wrong, try again");
        }
    }

    private void hint(View v) {
        int videohints = PreferenceUtil.getData(getApplicationContext()).getInt("video_hints", 0);
        // With none left nothing is spent and the guess is untouched.
        if (videohints == 0) {
            // No hints left: they are earned on the hints screen.
            startActivity(new Intent(this, Hints_level1.class));
            return;
        }
        // The hint is spent before the reveal, and the count on screen is refreshed right away.
        PreferenceUtil.putData(getApplicationContext()).putInt("video_hints", videohints - 1).apply();
        showHints();
        if (v == btn_one) {
            // Set before reveal because reveal's last placement may solve the flag, and solve
            // reads these flags. rightLetters()+1 never passes the name's length, since a fully
            // right guess has already solved it.
            usedOne = true;
            reveal(rightLetters() + 1);
        } else if (v == btn_half) {
            usedHalf = true;
            // Half rounds down and never shrinks a right start: "iran" with "i" right gives max(1,
            // 4/2) = 2 letters, "ir".
            reveal(Math.max(rightLetters(), name.length() / 2));
        } else {
            usedDelete = true;
            // Counted before clear, which empties placed; the copy of tiles lets the loop remove
            // from the list it walks.
            int right = rightLetters();
            clear();
            for (TextView tile : new ArrayList<>(tiles)) {
                if (name.indexOf(tile.getText().charAt(0)) < 0) {
                    tile.setVisibility(View.GONE);
                    tiles.remove(tile);
                }
            }
            reveal(right);
        }
    }

    /** How many letters from the start of the guess are right. */
    private int rightLetters() {
        int right = 0;
        // Stops at the first empty or wrong slot: "ia" against "iran" gives 1, and "n" gives 0.
        while (right < slots.length && placed[right] != null
                && placed[right].getText().charAt(0) == name.charAt(right)) {
            right++;
        }
        return right;
    }

    /** Clears the guess and puts the first count letters of the name in place. */
    private void reveal(int count) {
        // Clearing first returns every placed tile to the pool, so each letter of the name can be
        // found again. Place fills slots left to right, so letter i lands in slot i.
        clear();
        for (int i = 0; i < count; i++) {
            for (TextView tile : tiles) {
                if (tile.getVisibility() == View.VISIBLE && tile.getText().charAt(0) == name.charAt(i)) {
                    place(tile);
                    break;
                }
            }
        }
    }

    private void solve() {
        // Level 3 gives "level3_points"; each flag adds at most one point, since a solved flag
        // stops all taps.
        String points = "level" + level + "_points";
        int point = PreferenceUtil.getData(getApplicationContext()).getInt(points, 0);
        PreferenceUtil.putData(getApplicationContext()).putInt(points, point + 1).apply();
        // The plain name marks a solve without hints; with hints only their keys are set, e.g.
        // iran_one and iran_half, leaving "iran" at 0.
        if (!usedOne && !usedHalf && !usedDelete) {
            PreferenceUtil.putData(getApplicationContext()).putInt(name, 1).apply();
        }
        if (usedOne) {
            PreferenceUtil.putData(getApplicationContext()).putInt(name + "_one", 1).apply();
        }
        if (usedHalf) {
            PreferenceUtil.putData(getApplicationContext()).putInt(name + "_half", 1).apply();
        }
        if (usedDelete) {
            PreferenceUtil.putData(getApplicationContext()).putInt(name + "_delete", 1).apply();
        }
        showSolved();
    }

    private boolean isSolved() {
        // Any one of the four keys counts as solved.
        return PreferenceUtil.getData(getApplicationContext()).getInt(name, 0) == 1
                || PreferenceUtil.getData(getApplicationContext()).getInt(name + "_one", 0) == 1
                || PreferenceUtil.getData(getApplicationContext()).getInt(name + "_half", 0) == 1
                || PreferenceUtil.getData(getApplicationContext()).getInt(name + "_delete", 0) == 1;
    }

    private void showSolved() {
        for (int i = 0; i < slots.length; i++) {
            // Fills the slots straight from the name without touching placed.
            slots[i].setText(String.valueOf(name.charAt(i)));
        }
        grid_letters.setVisibility(View.GONE);
        txt_result.setText("Solved!");
    }

    private void showHints() {
        // Before any count is stored this shows "Hints: 0".
        int videohints = PreferenceUtil.getData(getApplicationContext()).getInt("video_hints", 0);
        txt_hints.setText("Hints: " + videohints);
    }

    /** Hints earned on the hints screen show on return. */
    @Override
    protected void onRestart() {
        super.onRestart();
        showHints();
    }
}
