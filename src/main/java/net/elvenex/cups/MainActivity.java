/*
 * Runs a three-card guessing game in a single portrait screen, where the player looks for the card
 * coded 107 among three face-down cards. shuffleCards hides the cards, reorders the shared cards
 * list, charges one point and sets jogando to 1 so that picks are accepted. A pick on any card
 * checks its list position, adds five points on a hit, then calls assignImages, which reveals all
 * three cards, sets jogando back to 0 and refreshes the score. startNewGame resets score to 10 and
 * then shuffles.
 */
package net.elvenex.cups;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    ImageView left, middle, right, restart, newgame;
    TextView tv_score, tv_jogadas;
    List<Integer> cards;
    Animation botao;
    /**
     * score is the balance shown with a dollar sign, jogadas counts shuffles, and jogando is 0
     * while picks are ignored and 1 after a shuffle.
     */
    Integer score, jogadas, jogando;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        jogando = 0;

        jogadas = 0;
        left = findViewById(R.id.left);
        middle = findViewById(R.id.middle);
        right = findViewById(R.id.right);
        newgame = findViewById(R.id.newgame);   
        restart = findViewById(R.id.restart);
        tv_score = findViewById(R.id.tv_score);
        tv_jogadas = findViewById(R.id.jogadas);  

        // Start and end offsets are both 5, so for 50 ms the view is drawn shifted by 5 pixels and
        // then snaps back, giving a short jolt on press.
        botao = new TranslateAnimation(5,5,5,5);
        botao.setDuration(50);

        // assignImages maps 107, 207 and 307 to card drawables, and the click listeners treat 107
        // as the winning card.
        cards = new ArrayList<>();
        cards.add(107);
        cards.add(207);
        cards.add(307);

        // Must come after the views and cards are set up, since startNewGame animates restart and
        // shuffleCards reads cards and the views.
        startNewGame();

        restart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startNewGame();
            }
        });

        newgame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shuffleCards();
            }
        });

        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only one pick counts per shuffle, because assignImages resets jogando to 0.
                if(jogando != 0){
                    left.startAnimation(botao);
                    // List index 0 is the left card, 1 the middle card and 2 the right card.
                    if(cards.get(0)==107){
                        left.setImageResource(R.drawable.j_spade);
                        Toast.makeText(MainActivity.this, "Winner", Toast.LENGTH_SHORT).show();
                        // For example, a new game shows $9 after its shuffle, and a hit raises it
                        // to $14.
                        score=score+5;
                    }
                    // Runs on a hit or a miss, so every pick reveals all three cards.
                    assignImages();
                }
            }
        });

        middle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(jogando != 0) {
                    middle.startAnimation(botao);
                    if (cards.get(1) == 107) {
                        middle.setImageResource(R.drawable.j_spade);
                        Toast.makeText(MainActivity.this, "Winner", Toast.LENGTH_SHORT).show();
                        score = score + 5;
                    }
                    assignImages();
                }
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(jogando != 0) {
                    right.startAnimation(botao);
                    if (cards.get(2) == 107) {
                        right.setImageResource(R.drawable.j_spade);
                        Toast.makeText(MainActivity.this, "Winner", Toast.LENGTH_SHORT).show();
                        score = score + 5;
                    }
                    assignImages();
                }
            }
        });
    }

    public void assignImages(){
        // Blocks further picks until shuffleCards sets jogando to 1 again.
        jogando = 0;
        if(cards.get(0)==107){
            left.setImageResource(R.drawable.j_spade);
        }
        else if(cards.get(0)==207){
            left.setImageResource(R.drawable.q_heart);
        }
        else if(cards.get(0)==307){
            left.setImageResource(R.drawable.k_heart);
        }
        if(cards.get(1)==107){
            middle.setImageResource(R.drawable.j_spade);
        }
        else if(cards.get(1)==207){
            middle.setImageResource(R.drawable.q_heart);
        }
        else if(cards.get(1)==307){
            middle.setImageResource(R.drawable.k_heart);
        }
        if(cards.get(2)==107){
            right.setImageResource(R.drawable.j_spade);
        }
        else if(cards.get(2)==207){
            right.setImageResource(R.drawable.q_heart);
        }
        else if(cards.get(2)==307){
            right.setImageResource(R.drawable.k_heart);
        }

        assignScore();

    }

    public void assignScore(){
        // A score of 9 is shown as "$9".
        tv_score.setText("$"+score.toString());
    }

    public void startNewGame(){
        restart.startAnimation(botao);
        Toast.makeText(this, "New Game", Toast.LENGTH_SHORT).show();
        // The shuffle that follows takes one point, so a new game starts at 9. jogadas is not
        // reset here and keeps counting.
        score = 10;
        shuffleCards();
    }

    /**
     * The newgame button calls this directly, so each reshuffle also takes one point, and this
     * method puts no lower bound on score.
     */
    public void shuffleCards(){
        newgame.startAnimation(botao);
        // The card backs are shown before the slide animations, so the faces stay hidden while the
        // cards move.
        left.setImageResource(R.drawable.capa);
        middle.setImageResource(R.drawable.capa);
        right.setImageResource(R.drawable.capa);

        Animation anim_left = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left);
        Animation anim_middle = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.middle);
        Animation anim_right = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right);

        left.startAnimation(anim_left);
        middle.startAnimation(anim_middle);
        right.startAnimation(anim_right);

        // Only the list order changes here. The card images are not updated until assignImages
        // reveals them.
        Collections.shuffle(cards);
        score--;
        jogadas++;
        assignScore();
        jogando = 1;
        tv_jogadas.setText(jogadas.toString());
    }
}
