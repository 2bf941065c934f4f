/*
 * Handles a GameScreen's world events. On game over it plays the death sound, resets the screen's
 * game-over timer and switches it to GAME_OVER. It adds this run's coins and distance to the
 * stored totals, stores either run value as a new highscore when it beats the stored one, and
 * reports both values to the achievement tracker. On a hit it queues a two-axis shake on the
 * screen's effects layer.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.zalvizo.horrorrun.game.HorrorRunApplication;

final class GameOverListener implements GameEventListener{

    final GameScreen screen;

    GameOverListener(GameScreen screen) {
        this.screen=screen;
    }

    @Override
    public final void onGameOver() {
        GameAssets.playSound(GameAssets.deathSound);

        // The timer must restart here because updateGameOver ignores touch-ups until it passes
        // 0.35 s.
        screen.gameOverTimer=0;
        screen.state=GameScreenState.GAME_OVER;

        ///write distance and credits to prefs file
        final long coins=screen.gameLogic.getCoins();
        // Totals grow by the run's amounts: 40 coins this run with 100 already stored writes 140
        // under "credits".
        long credits=coins;
        credits+=AppPreferences.getInstance().getCredits();
        PreferenceManager.getDefaultSharedPreferences(HorrorRunApplication.getContext()).edit().
                putLong("credits", credits).commit();

        final long runDistance=screen.gameLogic.getDistance();
        long distance=runDistance;
        distance+=AppPreferences.getInstance().getDistance();
        PreferenceManager.getDefaultSharedPreferences(HorrorRunApplication.getContext()).edit().
                putLong("distance", distance).commit();

        //set the new highscore
        if(AppPreferences.getInstance().getDistanceHighscore()<runDistance) {
            PreferenceManager.getDefaultSharedPreferences(HorrorRunApplication.getContext()).edit().
                    putLong("distance_highscore", runDistance).commit();
        }

        if(AppPreferences.getInstance().getCreditsHighscore()<coins) {
            PreferenceManager.getDefaultSharedPreferences(HorrorRunApplication.getContext()).edit().
                    putLong("credits_highscore", coins).commit();
        }

        //report these statistics if possible
        final AchievementTracker tracker=AchievementTracker.getInstance();
        tracker.reportDistance(runDistance);
        tracker.reportMoney(coins);
    }

    @Override
    public final void onHit() {
        screen.effects.shakes.add(new ScreenShake(screen.effects, ShakeAxis.XANDY));
    }
}
