/*
 * Runs an endless side-scrolling runner game on an Android SurfaceHolder, shared as one lazily
 * built instance. The constructor sizes every bitmap from the landscape screen size and loads the
 * regions, obstacles, bonuses, runner frames and sounds. The inner RunRunThread repeats one frame
 * after another: it locks the canvas, advances physics while the state is running, and draws.
 * Touch input, start, pause and state changes all synchronize on the same SurfaceHolder lock as
 * the physics step, so they never interleave with it. setInitParams must run before any of these,
 * since the SurfaceHolder is also the lock object.
 */
package com.zalvizo.horrorrun;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.util.ArrayList;

import org.xml.sax.SAXException;

//------------------------------------------------------
//--------------------GameEngine------------------------
//------------------------------------------------------
//Description: the main logic handler. A single instance
//             is shared, obtained through getInstance.
//
//		       Usage:
//             1. Call setInitParams to get references
//             to SurfaceHolder and Vibrator.
//             2. Call startThread to begin the run loop.
//             3. call doStart to begin a game.
//             4. Send each touch event to handleTouch
//             5. when you're done, call killThread

public class GameEngine {

	/* note this is a "singleton"	*/

	/************************************
	/*    Game states and messages       */
	/************************************/
	private static final int STATE_GAME_OVER = 1;
	/**
	 * Game states kept in mMode; only STATE_RUNNING lets the loop call updatePhysics.
	 */
	private static final int STATE_PAUSED = 2;
	private static final int STATE_READY = 3;
	private static final int STATE_RUNNING = 4;
	private static final int STATE_LOSE_LIFE = 6;

	/**
	 * Overlay codes kept in mCurrentMessage and chosen by drawMessage; -1 and 0 draw nothing.
	 */
	private static final int MESSAGE_HIGHSCORE = 1;
	private static final int MESSAGE_GAME_OVER = 2;
	private static final int MESSAGE_READY = 3;
	private static final int MESSAGE_PAUSED = 4;

	// runner modes
	private static final int RUNNER_RUN = 0;
	/**
	 * Runner modes passed to and read back from Runner; DIE and CRASH are only compared against
	 * getMode.
	 */
	private static final int RUNNER_JUMP = 1;
	private static final int RUNNER_ROLL = 3;
	private static final int DIE = 8;
	private static final int CRASH = 5;

	private static final String PREFS_HIGHSCORE_KEY = "highscore";
	private static final String PREFS_FILE_NAME = "prefs";

	private SharedPreferences prefs;

	/**
	 * Owns the game loop; reads and writes the outer engine's fields directly rather than through
	 * accessors.
	 */
	class RunRunThread extends Thread {
		/**
		 * Indicate whether the game loop should keep running
		 */
		private boolean mRun = false;
		/**
		 * Reused across frames instead of being allocated per draw.
		 */
		private Paint p = new Paint();
		private double addedSpeed = 0;
		/**
		 * mElapsed is the frame delta in seconds scaled by the speed multiplier, while
		 * mElapsedForScore accumulates unscaled milliseconds, so scoring follows real time and not
		 * game speed.
		 */
		private long mNow;
		private double mElapsedForScore;
		private double mElapsed;
		double mNewBonusX;
		double mNewBonusY;
		
		private Rect runnerRect;

		public RunRunThread() {
			p = new Paint();
		}

		/**
		 * The actual game loop
		 */
		@Override
		public void run() {

			// Exceptions are printed and the loop continues with the next frame; the finally block
			// posts the canvas even after a failure.
			Canvas c;

			while (mRun) {
				c = null;
				p.setColor(Color.BLUE);
				p.setAlpha(255);

				try {

					c = mSurfaceHolder.lockCanvas(null);

					// Physics runs under the SurfaceHolder lock so touch handling and doStart
					// cannot change state mid-update; drawing happens outside it.
					synchronized (mSurfaceHolder) {
						if (mMode == STATE_RUNNING) {
							updatePhysics();
						}
					}
					
					doDraw(c);

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// do this in a finally so that if an exception is thrown
					// during the above, we don't leave the Surface in an
					// inconsistent state
					if (c != null) {
						mSurfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}

		public void setRunning(boolean running) {
			mRun = running;
		}

		private void doDraw(Canvas canvas) {

			// Layers are painted back to front: background, regions, bonus, runner, floating bonus
			// score, buttons, score panel, then the overlay message on top.
			canvas.drawBitmap(mBackgroundImage, 0, 0, null);

			drawActiveRegions(canvas);
			mBonus.draw(canvas);
			mRunner.Draw(canvas);
			mBonusScore.draw(canvas);
			drawButtons(canvas);
			drawScore(canvas);
			drawMessage(canvas);
		}

		private void drawMessage(Canvas c) {

			switch (mCurrentMessage) {
			case MESSAGE_READY: {
				c.drawBitmap(mMessageReady, mMessageLeft, mMessageTop, null);
				break;
			}
			case 0: {

				break;
			}
			case MESSAGE_HIGHSCORE: {
				c.drawBitmap(mMessageHighscore, mMessageLeft, mMessageTop, null);
				break;
			}
			case MESSAGE_PAUSED: {
				c.drawBitmap(mMessagePause, mMessageLeft, mMessageTop, null);
				break;
			}
			case MESSAGE_GAME_OVER: {
				c.drawBitmap(mMessageGameOver, mMessageLeft, mMessageTop, null);

				break;
			}
			}
		}

		private void drawButtons(Canvas c) {

			// A pressed image shows for 100 ms after the touch, because updatePhysics clears the
			// flag once that time has passed.
			if (mJumpPressed)
				c.drawBitmap(mJumpButtonPressed, mJumpButtonPos.x,
						mJumpButtonPos.y, null);
			else
				c.drawBitmap(mJumpButton, mJumpButtonPos.x, mJumpButtonPos.y,
						null);

			if (mRollPressed)
				c.drawBitmap(mRollButtonPressed, mRollButtonPos.x,
						mRollButtonPos.y, null);
			else
				c.drawBitmap(mRollButton, mRollButtonPos.x, mRollButtonPos.y,
						null);

			if (mMute)
				c.drawBitmap(mButtonMuteOn, mMuteButtonPos.x, mMuteButtonPos.y,
						null);
			else
				c.drawBitmap(mButtonMute, mMuteButtonPos.x, mMuteButtonPos.y,
						null);

			c.drawBitmap(mButtonPause, mPauseButtonPos.x, mPauseButtonPos.y,
					null);

		}

		private String mScoreString;

		/**
		 * Digits are drawn from the rightmost one leftwards, each shifted left by one digit width
		 * from mScoreNumBaseLeft. For a score of 215, i=0 draws 5 at the base, i=1 draws 1 one
		 * width left, and i=2 draws 2 two widths left. mScore only grows from zero, so each
		 * character is a digit and indexes mNumbers directly.
		 */
		private void drawScore(Canvas c) {
			c.drawBitmap(mScorePanel, mScorePanelleft, mScorePanelTop, null);

			mScoreString = String.valueOf(mScore);
			int len = mScoreString.length();
			int charValue;

			for (int i = 0; i < len; i++) {
				charValue = mScoreString.charAt(len - 1 - i) - '0';

				mNumbers[charValue].setBounds(mScoreNumBaseLeft - mScoreNumWidth
						* i,
						mScoreNumTop,
						mScoreNumBaseLeft - mScoreNumWidth * i + mScoreNumWidth,
						mScoreNumTop + mScoreNumHeight);
				mNumbers[charValue].draw(c);
			}

			c.drawText(String.valueOf(mHighScore), mHighScoreLeft, mHighScoreTop, mHighScorePaint);
		}

		private ActiveRegionObject mTempRegionObject;

		/**
		 * Regions whose left edge lies at or beyond the right screen edge are skipped, since they
		 * are not visible yet.
		 */
		private void drawActiveRegions(Canvas c) {
			for (int i = 0; i < mActiveRegions.length; i++) {
				mTempRegionObject = mActiveRegions[i];
				if (mTempRegionObject.mX < mCanvasWidth) {
					mTempRegionObject.Draw(c, mRegionWidth, mCanvasHeight);
				}
			}
		}

		private void updatePhysics() {
			// doStart and unpause set mLastTime 100 ms ahead, so updates are skipped for that
			// first 100 ms.
			mNow = System.currentTimeMillis();

			// skip the update while the start time still lies ahead
			if (mLastTime > mNow)
				return;

			// convert ms to seconds (delta-t)
			mElapsed = (mNow - mLastTime) / 1000.0;
			// The 1.5 multiplier set by a new game grows by 1 for each 150 scaled-free seconds of
			// elapsed time; after 150 s it is 2.5. For a 20 ms frame at 1.5, mElapsed becomes
			// 0.03.
			mElapsedForScore += mNow - mLastTime;
			
			//use a temp elapsed to increase the game's speed over time
			mTempElapsedMultiplier += mElapsed/150;
			mElapsed = mElapsed * mTempElapsedMultiplier;
			
			if (mJumpPressed && mNow - mJumpTimeStamp > 100) {
				mJumpPressed = false;
			}

			if (mRollPressed && mNow - mRollTimeStamp > 100) {
				mRollPressed = false;
			}
			
			
			// The requested mode from touches goes in and the runner's chosen next request comes
			// back, so a jump or roll press is consumed here.
			mNextRunnerMode = mRunner.calcNextAction(mElapsed,
					mNextRunnerMode);

			playSound(mRunner.mSoundIdToPlay);

			int runnerMode = mRunner.getMode();

			// While dying, time advances but nothing moves or scores; returning before the bottom
			// would otherwise leave mLastTime stale and cause one huge delta.
			if (runnerMode == DIE) {
				mLastTime = mNow;
				return;
			}

			// A new game sets mLives to 0, so the first crash drops it to -1 and ends the game.
			// This branch returns without updating mLastTime.
			if (runnerMode == CRASH) {
				mLives--;

				if (mLives < 0) {
					handleGameOver();
				} else {
					handleLifeLoss();
				}

				return;
			}

			// calculate score
			if (mElapsedForScore > 500) {
				// At most 15 points are added per frame, subtracting 500 ms each time; a long
				// frame therefore carries its remainder forward into later frames.
				mScore += 15;
				mElapsedForScore -= 500;
			}
			
			//reset this value to remove any previous added speed
			// add more speed while the runner is in mode 4
			addedSpeed = 0;
			// Mode 4 raises the scroll speed from the default 280 to 650 units per scaled second;
			// the speed is reset to 0 first so the boost lasts only while the mode holds.
			if (mRunner.getMode() == 4) {
				addedSpeed = 370.0;
			}

			// Horizontal scroll distance for this frame, shared by the bonus, the floating score
			// and the regions so they move together. Example: 280 × 0.03 = 8.4 px.
			double offset = (mDX + addedSpeed) * mElapsed;

			// move the bonus

			mBonus.update(mElapsed, offset);
			mBonusScore.update(mElapsed, offset);
			calcRegionMovement(offset);
			mRunner.setNextPosition(mElapsed);

			// fix any illegal ground levels
			if (mRunner.groundCollision(mGroundLevel))
				if (mRunner.putOnGround(mGroundLevel))
					mNextRunnerMode = RUNNER_RUN;

			// check for player to obstacle collision

			runnerRect = mRunner.getCollisionRect();

			// Every colliding region triggers the crash effects, so overlapping two obstacles in
			// one frame repeats the sound and vibration.
			for (int i = 0; i < mActiveRegionsCount; i++) {
				if (mActiveRegions[i].isCollision(runnerRect)) {
					mDX = 0;
					mRunner.crash();
					playSound(5);
					mVibrator.vibrate(100);
				}
			}

			if(mBonus.isCollision(runnerRect)) {
				handleBonus();
			}
			
			mLastTime = mNow;
		}

		/**
		 * Only changes the mode and clears the overlay; the loop then stops calling updatePhysics.
		 */
		private void handleLifeLoss() {
			mMode = STATE_LOSE_LIFE;
			mCurrentMessage = 0;
		}

		private SharedPreferences.Editor mPrefsEditor;

		/**
		 * The high score is written with commit, a synchronous write, so it is saved before the
		 * game-over screen appears.
		 */
		private void handleGameOver() {
			if (mScore > mHighScore) {
				mHighScore = mScore;

				mPrefsEditor = prefs.edit();
				mPrefsEditor.putLong(PREFS_HIGHSCORE_KEY, mHighScore);
				mPrefsEditor.commit();

				mCurrentMessage = MESSAGE_HIGHSCORE;
				playSound(7);
			} else {
				mCurrentMessage = MESSAGE_GAME_OVER;
			}

			mMode = STATE_GAME_OVER;
		}
		
		/**
		 * Points scale with the bonus index: index 0 gives 100 and index 4 gives 500, matching the
		 * score_100 to score_500 images loaded for the same index.
		 */
		private void handleBonus() {
			mScore += (mBonusId+1) * 100;
			playSound(9);
			mBonusScore.setNew(mBonusScoresBitmaps[mBonusId], mBonus.getX(), mBonus.getY());
			mBonus.delete();
		}

		ActiveRegionObject mTempRegion;

		/**
		 * The active regions form a ring laid edge to edge. Each region moves left by offset; one
		 * that has fully left the screen by 10 px is rebuilt at the far end of the row.
		 */
		private void calcRegionMovement(double offset) {
			// move regions
			// a region that scrolled out on the left is replaced by a new
			// region or obstacle placed behind the last one, so the pool
			// of active regions is reused

			double tempRegionNewX;

			// The neighbour checks wrap with (i - k + count) % count, so slot 0 looks back at the
			// last slots of the ring.
			for (int i = 0; i < mActiveRegionsCount; i++) {
				tempRegionNewX = mActiveRegions[i].mX - offset;

				// two cases:
				// 1. won't see it - replace it at the end of the row
				// 2. otherwise update it's location accordingly

				if (tempRegionNewX + mRegionWidth < -10) {
					// region's out of view from the left.
					// never place an obstacle right after one of the two
					// previous obstacles

					if (!mActiveRegions[(i - 1 + mActiveRegionsCount)
							% mActiveRegionsCount].mIsObstacle
							&& !mActiveRegions[(i - 2 + mActiveRegionsCount)
									% mActiveRegionsCount].mIsObstacle
							&& Math.random() < 0.8)
						createNewObstacle(
								i,
								tempRegionNewX
										+ (mActiveRegions.length * mRegionWidth));

					else {
						// Adding the full row length puts the slot right after the current last
						// one. Example: four 300 px regions, a region at -311 moves to 889.
						tempRegionNewX += (mActiveRegions.length * mRegionWidth);

						createNewRegion(i, tempRegionNewX);
						
						if(!mBonus.getActive()) {
					        addBonus(tempRegionNewX);
						}
					}

				}
				// update the region, playing an obstacle's sound when it enters the screen
				else {
					// The obstacle's sound plays on the single frame in which its left edge
					// crosses from beyond the right screen edge to inside it.
					mTempRegion = mActiveRegions[i];
					if(mTempRegion.mIsObstacle && (mTempRegion.mX > mCanvasWidth) && (tempRegionNewX < mCanvasWidth)) {
						playSound(mTempRegion.GetSoundID());
					}
					mTempRegion.mX = tempRegionNewX;
					mTempRegion.addFrames(mElapsed);
				}
			}
		}

		private int mNewRegionId;

		private void createNewRegion(int index, double x) {
			// Picks a pool index from 0 to size-1; because of rounding, the two end indices come
			// up half as often as the others.
			mNewRegionId = (int) Math.round(Math.random()
					* (mRegionPoolSize - 1));

			mActiveRegions[index] = new ActiveRegionObject(mNewRegionId, x,
					false, mBaseRegionBitmap, mRegions[mNewRegionId]);
		}

		private void createNewObstacle(int index, double x) {
			mNewRegionId = (int) Math.round(Math.random()
					* (mObstaclePoolSize - 1));
			mActiveRegions[index] = new ActiveRegionObject(mNewRegionId, x,
					true, mBaseRegionBitmap, mObstacles[mNewRegionId]);
		}
		
		private void addBonus(double regionX) {
			// x keeps the bonus inside the region's width, from regionX up to regionX +
			// regionWidth - bonusWidth.
			mNewBonusX = Math.random() * (mRegionWidth-mBonusWidth) + regionX;
			mNewBonusY = mCeilingLevel + 30 + 16;
			// y ranges from 46 px below the ceiling to 16 px above the ground, less the bonus
			// height. For 800×480 the range is 46 to 264, so the bonus bottom stays at or above
			// 354.
			mNewBonusY += Math.random() * (mGroundLevel - mNewBonusY - mBonusHeight - 16);
			// Rounding random*19 picks table indices 1 to 18 with probability 1/19 each and
			// indices 0 and 19 with 1/38 each; the table's repeated entries then weight the bonus
			// kinds.
			mBonusId = mBonusChances[(int) Math.round(Math.random() * 19)];
			 
			mBonus.setNew(mBonusBitmaps[mBonusId],mNewBonusX, mNewBonusY);
		}
	}

	private RegionObject[] mObstacles;
	private RegionObject[] mRegions;

	private Bitmap[] mBonusBitmaps;
	private int[] mBonusChances;

	/**
	 * Number of region slots in the ring, set by calcDimensions and used as the length of
	 * mActiveRegions.
	 */
	private int mActiveRegionsCount;

	private int mRegionPoolSize;

	private int mObstaclePoolSize;

	private ActiveRegionObject[] mActiveRegions;

	private int mJumpSpeed;

	private RunRunThread thread;

	private int mBonusWidth;
	private int mBonusHeight;

	private int mBonusId;
	private int mNextRunnerMode;

	private int mScoreNumHeight;
	private int mScoreNumWidth;

	private int mScoreNumBaseLeft = 1;

	private int mScoreNumTop = 1;

	private int mHighScoreLeft = 1;
	private int mHighScoreTop = 1;
	private int mHighScoreHeight = 1;

	private int mScorePanelTop = 1;
	private int mScorePanelleft = 1;
	private int mScorePanelWidth = 1;
	private int mScorePanelHeight = 1;
	private Bitmap mScorePanel;

	private Drawable[] mNumbers;

	private int mBonusScoreWidth;

	private Paint mHighScorePaint = null;

	/**
	 * Instance of the singleton pattern
	 */
	private static GameEngine _instance;

	/**
	 * Guards the lazy creation in getInstance so two callers cannot both build an instance.
	 */
	private static Object lockObject = new Object();

	/**
	 * The first call builds the engine through ResetAndInit; later calls return the same instance
	 * until cleanUp clears it.
	 */
	public static GameEngine getInstance(Context context) {
		synchronized (lockObject) {
			if (_instance == null) {
				GameEngine.ResetAndInit(context);
			}

			return _instance;
		}
	}

	/**
	 * Handle to the surface manager object we interact with
	 */
	private SurfaceHolder mSurfaceHolder;

	/**
	 * The y coordinate of the running surface; the runner is put back on it and buttons and the
	 * score panel sit in the strip below it.
	 */
	private int mGroundLevel = 1;
	private int mCeilingLevel = 1;
	private int mRunnerHeight = 1;
	private int mRunnerWidth = 1;

	private int mRegionWidth = 1;

	/**
	 * setting this to be the speed the Region moves left
	 */
	private double mDX;

	/**
	 * Current height of the surface/canvas.
	 */
	private int mCanvasHeight = 1;

	/**
	 * Current width of the surface/canvas.
	 */
	private int mCanvasWidth = 1;

	/**
	 * Read by the loop thread and changed from touch handling, both under the SurfaceHolder lock.
	 */
	private int mMode;
	/**
	 * Timestamp of the last physics step; it may be set in the future to delay the next update.
	 */
	private long mLastTime;

	/* additional game state */

	private long mScore;
	private long mHighScore;
	/**
	 * Remaining extra lives; the game ends when it goes below zero.
	 */
	private int mLives;

	private int mMessageTop = 1;
	private int mMessageLeft = 1;
	private int mMessageWidth = 1;
	private int mMessageHeight = 1;
	private boolean mMute = false;

	private boolean mJumpPressed = false;
	private boolean mRollPressed = false;

	private Point mJumpButtonPos;
	private Point mRollButtonPos;
	private Point mPauseButtonPos;
	private Point mMuteButtonPos;

	private int mButtonWidth;
	private int mButtonHeight;

	private Bitmap mJumpButton;
	private Bitmap mJumpButtonPressed;

	private Bitmap mRollButton;
	private Bitmap mRollButtonPressed;

	/* message images */
	private Bitmap mMessageGameOver;
	private Bitmap mMessageHighscore;
	private Bitmap mMessagePause;
	private Bitmap mMessageReady;

	private Bitmap mButtonMute;
	private Bitmap mButtonPause;
	private Bitmap mButtonMuteOn;

	private Drawable[] mBonusScoresBitmaps;
	/**
	 * Press times used to show pressed button images for 100 ms.
	 */
	private long mJumpTimeStamp;
	private long mRollTimeStamp;
	private Rect mRollBounds;
	private Rect mJumpBounds;
	private Rect mPauseBounds;
	private Rect mMuteBounds;
	private int mBonusScoreHeight;

	// ---------------------------------
	// Variables: Sounds
	// ---------------------------------
	private SoundManager mSoundManager;

	Vibrator mVibrator = null;

	/**
	 * Speed multiplier applied to every frame delta; reset to 1.5 only on a new game, so it keeps
	 * growing across paused and resumed play.
	 */
	private double mTempElapsedMultiplier;

	/**
	 * message drawn over the game, -1 for none
	 */
	private int mCurrentMessage = -1;

	// ---------------------------------
	// Variables: Images
	// ---------------------------------
	private Bitmap mBackgroundImage;
	/**
	 * Backdrop given to every ActiveRegionObject, sized one region wide and full canvas height.
	 */
	private Bitmap mBaseRegionBitmap;

	private GameInfoParser mGameInfoParser;
	private Bonus mBonus;
	private BonusScore mBonusScore;
	private Runner mRunner;

	/**
	 * The constructor called from ResetAndInit
	 * 
	 * @param context
	 *            used to get at the display, resources and preferences
	 */
	private GameEngine(Context context) {
		// get handles to some important objects
		try {
			
			// Creation order matters: dimensions come before every resized bitmap, the parser
			// before the regions, the regions before the active slots that use mRegions[0], and
			// the sound manager before initSounds. Any failure is rethrown as a RuntimeException.
			Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
			
			mCanvasWidth = display.getWidth();
			mCanvasHeight = display.getHeight();

			// always use landscape dimensions
			if (mCanvasHeight > mCanvasWidth) {				
				// Swaps the two values without a temporary so the wider side is the width. Example
				// 480×800: height becomes 1280, width 800, then height 480.
				mCanvasHeight = mCanvasHeight + mCanvasWidth;
				mCanvasWidth = mCanvasHeight - mCanvasWidth;
				mCanvasHeight = mCanvasHeight - mCanvasWidth;
			}

			calcDimensions(mCanvasWidth, mCanvasHeight);

			initBonusChances();

			Resources res = context.getResources();

			mBackgroundImage = GameInfoParser.getResizedBitmap(BitmapFactory
					.decodeResource(res, R.drawable.background), mCanvasHeight,
					mCanvasWidth);

			mScorePanel = GameInfoParser.getResizedBitmap(BitmapFactory
					.decodeResource(res, R.drawable.score), mScorePanelHeight,
					mScorePanelWidth);

			mBaseRegionBitmap = GameInfoParser.getResizedBitmap(BitmapFactory
					.decodeResource(res, R.drawable.region_base),
					mCanvasHeight, mRegionWidth);

			mMessageGameOver = GameInfoParser.getResizedBitmap(BitmapFactory
					.decodeResource(res, R.drawable.message_lose),
					mMessageHeight, mMessageWidth);

			mMessageHighscore = GameInfoParser.getResizedBitmap(BitmapFactory
					.decodeResource(res, R.drawable.message_highscore),
					mMessageHeight, mMessageWidth);

			mMessagePause = GameInfoParser.getResizedBitmap(BitmapFactory
					.decodeResource(res, R.drawable.message_paused),
					mMessageHeight, mMessageWidth);

			mMessageReady = GameInfoParser.getResizedBitmap(BitmapFactory
					.decodeResource(res, R.drawable.message_ready),
					mMessageHeight, mMessageWidth);

			initNumbersDrawables(res);

			initButtons(res);

			initBonusDrawables(res);

			prefs = context.getSharedPreferences(PREFS_FILE_NAME,
					Context.MODE_PRIVATE);

			mHighScore = prefs.getLong(PREFS_HIGHSCORE_KEY, 0);

			mGameInfoParser = new GameInfoParser(mCanvasWidth, mCanvasHeight);

			generateAllRegions(res);
			initActiveRegions();

			mBonus = new Bonus(mBonusWidth, mBonusHeight);
			
			mBonusScore = new BonusScore(mBonusScoreWidth, mBonusScoreHeight);

			ArrayList<Frame> runnerRunFrames = mGameInfoParser
					.GetRunnerFrames(res, R.raw.game_info_run_frames,
							mRunnerHeight, mRunnerWidth);

			ArrayList<Frame> runnerJumpFrames = mGameInfoParser
					.GetRunnerFrames(res, R.raw.game_info_jump_frames,
							mRunnerHeight, mRunnerWidth);

			ArrayList<Frame> runnerRollFrames = mGameInfoParser
					.GetRunnerFrames(res, R.raw.game_info_roll_frames,
							mRunnerHeight, mRunnerWidth);

			ArrayList<Frame> runnerAirborneFrames = mGameInfoParser
					.GetRunnerFrames(res, R.raw.game_info_airborne_frames,
							mRunnerHeight, mRunnerWidth);

			ArrayList<Frame> runnerDieFrames = mGameInfoParser
					.GetRunnerFrames(res, R.raw.game_info_die_frames,
							mRunnerHeight, mRunnerWidth);

			// the dive uses the roll frames
			ArrayList<Frame> runnerDiveFrames = runnerRollFrames;

			mSoundManager = new SoundManager(context);

			// The runner is placed at 7% of the screen width; the dive reuses the roll frames.
			mRunner = new Runner(mCanvasWidth * 0.07, mGroundLevel, mJumpSpeed,
					runnerRunFrames, runnerRollFrames, runnerJumpFrames,
					runnerAirborneFrames, runnerDiveFrames, runnerDieFrames);

			// HighScore Settings
			mHighScorePaint = new Paint();
			mHighScorePaint.setStyle(Paint.Style.FILL);
			mHighScorePaint.setColor(Color.BLACK);
			mHighScorePaint.setFakeBoldText(true);
			mHighScorePaint.setTextSize(mHighScoreHeight * 2);

			mMode = STATE_READY;
			mCurrentMessage = MESSAGE_READY;

			thread = new RunRunThread();

			initSounds(res);

		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * Table of 20 entries sampled by addBonus: 9 entries hold index 0, 5 hold 1, 3 hold 2, 2 hold
	 * 3 and 1 holds 4, so small bonuses are most common.
	 */
	private void initBonusChances() {
		mBonusChances = new int[20];

		//more weight for smaller bonuses
		mBonusChances[0] = 0;
		mBonusChances[1] = 0;
		mBonusChances[2] = 0;
		mBonusChances[3] = 0;
		mBonusChances[4] = 0;
		mBonusChances[5] = 0;
		mBonusChances[6] = 0;
		mBonusChances[7] = 0;
		mBonusChances[8] = 0;
		mBonusChances[9] = 1;
		mBonusChances[10] = 1;
		mBonusChances[11] = 1;
		mBonusChances[12] = 1;
		mBonusChances[13] = 1;
		mBonusChances[14] = 2;
		mBonusChances[15] = 2;
		mBonusChances[16] = 2;
		mBonusChances[17] = 3;
		mBonusChances[18] = 3;
		mBonusChances[19] = 4;
	}

	/**
	 * Loads bonus_1 to bonus_5 and score_100 to score_500 by resource name, so array index i pairs
	 * a bonus image with its points image.
	 */
	private void initBonusDrawables(Resources res) {
		mBonusBitmaps = new Bitmap[5];
		mBonusScoresBitmaps = new Drawable[5];

		for (int i = 0; i < 5; i++) {
			String drawableName = "bonus_" + String.valueOf(i + 1);

			int drawableId;

			drawableId = res.getIdentifier(drawableName, "drawable",
					"com.zalvizo.horrorrun");

			mBonusBitmaps[i] = GameInfoParser.getResizedBitmap(BitmapFactory
					.decodeResource(res, drawableId), mBonusHeight, mBonusWidth);

			drawableName = "score_" + String.valueOf((i + 1) * 100);
			drawableId = res.getIdentifier(drawableName, "drawable",
					"com.zalvizo.horrorrun");

			mBonusScoresBitmaps[i] = res.getDrawable(drawableId);
		}
	}

	/**
	 * The jump and roll buttons sit below the ground line at the left and right edges; their touch
	 * rectangles extend 30 px beyond the image, and pause and mute extend by 5 px.
	 */
	private void initButtons(Resources res) {

		mJumpButton = GameInfoParser.getResizedBitmap(BitmapFactory
				.decodeResource(res, R.drawable.button_jump), mButtonHeight,
				mButtonWidth);

		mJumpButtonPressed = GameInfoParser.getResizedBitmap(BitmapFactory
				.decodeResource(res, R.drawable.button_pressed), mButtonHeight,
				mButtonWidth);

		mRollButton = GameInfoParser.getResizedBitmap(BitmapFactory
				.decodeResource(res, R.drawable.button_roll), mButtonHeight,
				mButtonWidth);

		// The roll button shares the jump button's pressed image.
		mRollButtonPressed = mJumpButtonPressed;

		mButtonPause = BitmapFactory.decodeResource(res,
				R.drawable.button_paused);

		mButtonMute = BitmapFactory.decodeResource(res, R.drawable.button_mute);

		mButtonMuteOn = BitmapFactory.decodeResource(res,
				R.drawable.button_mute_on);

		// Centers the buttons vertically in the strip under the ground. For 800×480: (480 - 370 -
		// 100) / 2 = 5, so jump is at (5, 375) and roll at (695, 375).
		int buttonsOffset = (mCanvasHeight - mGroundLevel - mJumpButton
				.getWidth()) / 2;

		mJumpButtonPos = new Point(buttonsOffset, mGroundLevel + buttonsOffset);
		mRollButtonPos = new Point(mCanvasWidth - mButtonWidth - buttonsOffset,
				mGroundLevel + buttonsOffset);

		mRollBounds = new Rect(mRollButtonPos.x - 30, mRollButtonPos.y - 30,
				mRollButtonPos.x + mButtonWidth + 30, mRollButtonPos.y
						+ mButtonHeight + 30);

		mJumpBounds = new Rect(mJumpButtonPos.x - 30, mJumpButtonPos.y - 30,
				mJumpButtonPos.x + mButtonWidth + 30, mJumpButtonPos.y
						+ mButtonHeight + 30);

		int controlWidth = mButtonPause.getWidth();

		// Pause sits 10 px from the top right corner, and mute sits one control width plus 20 px
		// from the top, directly below it.
		mPauseButtonPos = new Point(mCanvasWidth - controlWidth - 10, 10);
		mMuteButtonPos = new Point(mCanvasWidth - controlWidth - 10,
				controlWidth + 20);

		mPauseBounds = new Rect(mPauseButtonPos.x - 5, mPauseButtonPos.y - 5,
				mPauseButtonPos.x + controlWidth + 5, mPauseButtonPos.y
						+ controlWidth + 5);

		mMuteBounds = new Rect(mMuteButtonPos.x - 5, mMuteButtonPos.y - 5,
				mMuteButtonPos.x + controlWidth + 5, mMuteButtonPos.y
						+ controlWidth + 5);
	}

	/**
	 * Keys are the ids given to playSound: 5 on crash, 7 on a new high score, 9 on a bonus; other
	 * ids come from obstacles and the runner.
	 */
	private void initSounds(Resources res) {
		mSoundManager.addSound(6, R.raw.bonus);
		mSoundManager.addSound(5, R.raw.death);
		mSoundManager.addSound(3, R.raw.bats);
		mSoundManager.addSound(2, R.raw.bees);
		mSoundManager.addSound(1, R.raw.skull);
		mSoundManager.addSound(4, R.raw.hand);
		mSoundManager.addSound(0, R.raw.dive);
		mSoundManager.addSound(7, R.raw.highscore);
		mSoundManager.addSound(8, R.raw.dive);
		mSoundManager.addSound(6, R.raw.death_angel);
		mSoundManager.addSound(9, R.raw.bonus);
	}

	/**
	 * Errors are printed rather than passed on, so construction continues after a failure here.
	 */
	private void generateAllRegions(Resources res)
			throws Resources.NotFoundException, SAXException, IOException {
		try {
			mRegions = mGameInfoParser.GetRegionObjects(res,
					R.raw.game_info_regions, mRegionWidth, mCanvasHeight);
			mRegionPoolSize = mRegions.length;

			mObstacles = mGameInfoParser.GetObstacleObjects(res,
					R.raw.game_info_obstacles, mRegionWidth, mCanvasHeight);
			mObstaclePoolSize = mObstacles.length;

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Every slot starts as non-obstacle region 0, edge to edge from x = -20. With four 300 px
	 * slots the starts are -20, 280, 580 and 880.
	 */
	private void initActiveRegions() {
		mActiveRegions = new ActiveRegionObject[mActiveRegionsCount];

		// init pool
		for (int i = 0; i < mActiveRegionsCount; i++) {
			mActiveRegions[i] = new ActiveRegionObject(0, mRegionWidth * i - 20,
					false, mBaseRegionBitmap, mRegions[0]);
		}
	}

	/**
	 * Loads number0 to number9 so that mNumbers[d] draws digit d, which drawScore relies on.
	 */
	private void initNumbersDrawables(Resources res) {
		mNumbers = new Drawable[10];
		for (int i = 0; i < 10; i++) {
			String drawableName = "number" + String.valueOf(i);

			int drawableId;
			drawableId = res.getIdentifier(drawableName, "drawable",
					"com.zalvizo.horrorrun");
			mNumbers[i] = res.getDrawable(drawableId);
		}
	}

	/**
	 * Derives every layout size from the screen. For 800×480: region width 300, runner 96×96, 4
	 * region slots, ground at 370, score panel 400×101 at (200, 374), and buttons 100 px wide.
	 */
	public void calcDimensions(int w, int h) {

		if(w < h) {
			mCanvasHeight = w;
			mCanvasWidth = h;
		}
		
		mCanvasWidth = w;
		mCanvasHeight = h;

		// regions
		mRegionWidth = (int) Math.round(mCanvasHeight * 0.625);

		mRunnerHeight = (int) Math.round(mCanvasHeight * 0.20);
		mRunnerWidth = (int) Math.round(mRunnerHeight * 1);

		// this makes sure we always have enough regions -a bit
		// wasteful/memory-wise but we have no choice.
		mActiveRegionsCount = (int) Math.ceil(mCanvasWidth / mRegionWidth) + 2;

		// The bottom 23% of the height is kept below the ground for the controls and the score
		// panel; 480 - 110 = 370.
		mGroundLevel = mCanvasHeight
				- (int) Math.round(h * 0.23);

		mCeilingLevel = (int) Math.round(h * (0));

		// score panel
		mScorePanelWidth = (int) Math.round(0.5 * mCanvasWidth);
		mScorePanelHeight = (int) Math.round(mScorePanelWidth * 0.253);
		// Centers the panel vertically in the strip under the ground and horizontally on the
		// screen.
		mScorePanelTop = mGroundLevel
				+ ((mCanvasHeight - mGroundLevel - mScorePanelHeight) / 2);
		mScorePanelleft = (mCanvasWidth - mScorePanelWidth) / 2;

		// The high score text is placed 58% across and 85% down the panel, and its height drives
		// the text size (twice this value).
		mHighScoreLeft = mScorePanelleft
				+ (int) Math.round(mScorePanelWidth * 0.58);
		mHighScoreTop = mScorePanelTop
				+ (int) Math.round(mScorePanelHeight * 0.85);
		mHighScoreHeight = (int) Math.round(mScorePanelHeight * 0.11);

		// score number
		mScoreNumHeight = (int) Math.round(mScorePanelHeight * 0.45);
		mScoreNumWidth = (int) Math.round(mScoreNumHeight * 0.625);

		int rightOffset = (int) Math.round(mScorePanelWidth * 0.7);
		int leftOffset = (mScorePanelWidth - rightOffset) / 2;
		// The right edge of the rightmost score digit sits half of the 30% margin in from the
		// panel's right edge; drawScore moves leftwards from here.
		mScoreNumBaseLeft = mScorePanelleft + mScorePanelWidth - leftOffset
				- mScoreNumWidth;
		mScoreNumTop = mScorePanelTop
				+ (int) Math.round(mScorePanelHeight * 0.18);

		mButtonWidth = (int) Math.round(mCanvasWidth * 0.125);
		mButtonHeight = (int) Math.round(mButtonWidth * 1);

		mBonusWidth = (int) Math.round(mCanvasWidth * 0.1125);
		mBonusHeight = (int) Math.round(mBonusWidth * 1);

		mBonusScoreWidth = (int) Math.round(mCanvasWidth * 0.0625);
		mBonusScoreHeight = (int) Math.round(mBonusScoreWidth * 0.7);

		// Takeoff speed grows with the square root of the screen height. For 480: sqrt(156000) ≈
		// 394.97, times 1.1 gives 434.
		mJumpSpeed = (int) Math.round(Math.sqrt(mCanvasHeight * 650 / 2) * 1.1);

		// The message box is centered on the screen. For 800×480 it is 325×175 at (237, 152).
		mMessageWidth = (int) Math.round(mCanvasWidth * 0.40625);
		mMessageHeight = (int) Math.round(mMessageWidth * 0.53846);
		mMessageTop = (mCanvasHeight - mMessageHeight) / 2;
		mMessageLeft = (mCanvasWidth - mMessageWidth) / 2;

	}

	/**
	 * Java locks are reentrant, so doStart and pause can call this while already holding the lock.
	 */
	public void setState(int mode) {
		synchronized (mSurfaceHolder) {
			mMode = mode;

		}
	}

	/**
	 * A new game resets score, lives and the speed multiplier; otherwise they carry over. Either
	 * way, the speed, runner, buttons, bonus and region ring return to their starting state.
	 */
	public void doStart(boolean isNewGame) {

		synchronized (mSurfaceHolder) {

			// clear any previous old states
			if (isNewGame) {
				mScore = 0;
				mLives = 0;
				mTempElapsedMultiplier = 1.5;
			}

			mDX = 280;

			// put the runner in his default state
			mRunner.reset(mGroundLevel);

			mJumpPressed = false;
			mRollPressed = false;

			mNextRunnerMode = RUNNER_RUN;

			mBonus.delete();

			initActiveRegions();

			// Gives a 100 ms grace period before physics resumes, because updatePhysics skips
			// while mLastTime is in the future.
			mLastTime = System.currentTimeMillis() + 100;

			setState(STATE_RUNNING);
			mCurrentMessage = -1;
		}
	}

	/**
	 * Pauses the physics update & animation.
	 */
	public void pause() {
		// Only a running game pauses, so a pause touch in other states does not overwrite their
		// message.
		synchronized (mSurfaceHolder) {
			if (mMode == STATE_RUNNING) {
				setState(STATE_PAUSED);
				mCurrentMessage = MESSAGE_PAUSED;
			}
		}
	}

	/**
	 * Resumes from a paused state.
	 */
	public void unpause() {
		// Shift the start point to the current time
		// so we don't have large time deltas as a result of
		// being paused in the middle of a game
		synchronized (mSurfaceHolder) {
			// Without the shift, the paused time would arrive as one huge delta and the scene
			// would jump forward.
			mLastTime = System.currentTimeMillis() + 100;
			mCurrentMessage = -1;
		}

		setState(STATE_RUNNING);
	}

	public RunRunThread getThread() {
		return thread;
	}

	/**
	 * Clearing mRun lets the loop finish its current frame and exit; the join is retried after
	 * each interrupt until the thread has ended.
	 */
	public void killThread() {

		boolean retry = true;
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}

	}

	/**
	 * A Thread object cannot be started twice, so a terminated one is replaced before starting.
	 */
	public void startThread() {
		if (thread.getState() == Thread.State.TERMINATED) {
			thread = new RunRunThread();
		}
		thread.setRunning(true);
		thread.start();
	}

	/**
	 * Only ACTION_DOWN events are handled. Mute is checked first in every state; ready and
	 * game-over start a new game on any touch, and paused resumes on any touch. While running,
	 * jump, then roll, then pause are tested. Returns true when the touch was consumed.
	 */
	public boolean handleTouch(MotionEvent event) {

		synchronized (mSurfaceHolder) {

			if (event.getAction() != MotionEvent.ACTION_DOWN) {
				return false;
			}

			int x = Math.round(event.getX());
			int y = Math.round(event.getY());

			if (mMuteBounds.intersects(x, y, x, y)) {
				mMute = !mMute;
				
				if(mMute) {
					mSoundManager.stopAll();
				}
				return true;
			}

			if (mMode == STATE_READY || mMode == STATE_GAME_OVER) {
				doStart(true);
				return true;
			}

			if (mMode == STATE_PAUSED) {
				// any touch resumes the game
				unpause();
				return true;
			}

			if (mMode == STATE_RUNNING) {

				if (mJumpBounds.intersects(x, y, x, y)) {
					mNextRunnerMode = RUNNER_JUMP;
					mJumpPressed = true;
					mJumpTimeStamp = System.currentTimeMillis();
					return true;
				}

				if (mRollBounds.intersects(x, y, x, y)) {
					mNextRunnerMode = RUNNER_ROLL;
					mRollPressed = true;
					mRollTimeStamp = System.currentTimeMillis();
					return true;
				}

				if (mPauseBounds.intersects(x, y, x, y)) {
					pause();
					return true;
				}
			}

			return false;
		}
	}

	/**
	 * -1 is the id meaning no sound; muting suppresses every sound.
	 */
	private void playSound(int soundId) {

		if (mMute || soundId == -1)
			return;
		mSoundManager.playSound(soundId);
	}

	// game initialization helper functions

	/**
	 * called after creating the game
	 * 
	 * @param surfaceHolder
	 * @param vibrator
	 */

	public void setInitParams(SurfaceHolder surfaceHolder, Vibrator vibrator) {

		// Must be called before setState, doStart, pause or handleTouch, since they all lock on
		// this holder.
		mSurfaceHolder = surfaceHolder;

		mVibrator = vibrator;
	}

	// ---------------------------------
	// Public methods
	// ---------------------------------

	/**
	 * Replaces the shared instance with a newly created one.
	 * 
	 * @param context
	 */
	public static void ResetAndInit(Context context) {
		// The old instance is dropped without releaseResources; cleanUp is the path that frees
		// resources.
		_instance = null;
		// The old instance is not released here, only replaced.
		_instance = new GameEngine(context);
	}

	/**
	 * Releases the resources and clears the instance, so the next getInstance builds a new engine.
	 */
	public static void cleanUp() {
		if (_instance != null) {
			_instance.releaseResources();
			_instance = null;
		}
	}

	/**
	 * Drops bitmap and drawable references and calls cleanUp on the pooled runner, bonus and
	 * region objects; mSoundManager must be non-null when this runs.
	 */
	private void releaseResources() {
		mScorePanel = null;

		mJumpButton = null;
		mRollButton = null;
		mJumpButtonPressed = null;
		mRollButtonPressed = null;
		mBackgroundImage = null;

		mMessageGameOver = null;
		mMessageHighscore = null;
		mMessagePause = null;
		mMessageReady = null;

		mButtonMute = null;
		mButtonPause = null;
		mButtonMuteOn = null;

		if (mBonus != null) {
			mBonus.cleanUp();
		}

		if (mRunner != null) {
			mRunner.cleanUp();
		}

		if (mBonusScoresBitmaps != null) {
			for (int i = 0; i < mBonusScoresBitmaps.length; i++) {
				mBonusScoresBitmaps[i] = null;
			}
		}

		if (mNumbers != null) {
			for (int i = 0; i < 10; i++) {
				mNumbers[i] = null;
			}
		}

		if (mBonusBitmaps != null) {
			for (int i = 0; i < mBonusBitmaps.length; i++) {
				mBonusBitmaps[i] = null;
			}
		}

		if (mRegions != null) {
			for (int i = 0; i < mRegions.length; i++) {
				mRegions[i].cleanUp();
			}
		}

		if (mObstacles != null) {
			for (int i = 0; i < mObstacles.length; i++) {
				mObstacles[i].cleanUp();
			}
		}

		if (mActiveRegions != null) {
			for (int i = 0; i < mActiveRegions.length; i++) {
				mActiveRegions[i].cleanUp();
			}
		}

		mSoundManager.cleanup();
		mSoundManager = null;

		mVibrator = null;
	}
}
