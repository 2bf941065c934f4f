/*
 * Runs the opening screen. A splash stays up while game assets load and then fades over the menu,
 * whose four buttons start a game, start one with help shown, or open leaderboards or
 * achievements. update steps through the MainMenuState phases and handles touches, and present
 * draws the layers the current phase needs. Before the blocking GameAssets.load, update waits for
 * the rendered flag that present sets. Layout comes from the view size in pixels, which is also
 * the camera size, so touch points the camera converts are compared in the same units.
 */
package unnamed;

import com.zalvizo.horrorrun.R;
import com.zalvizo.horrorrun.framework.impl.GLGame;
import com.zalvizo.horrorrun.game.HorrorRunApplication;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class MainMenuScreen extends GLScreen {
	private boolean hasStarted = false;
	private float elapsedTime = 0;
	private MainMenuState state = MainMenuState.loading;
	/**
	 * Alpha of the splash layers. It is 255 until the transition phase lowers it, and once it
	 * drops below 0 the splash is no longer drawn.
	 */
	private int transitionAlpha = 255;
	private boolean rendered = false;

	private int screenWidth;

	private int screenHeight;

	Camera camera;

	SpriteBatch spriteBatcher;

	private float buttonSize;
	private float centerOffsetY;
	private float halfWidth;
	private float logoHeight;
	private float centerX;
	private float buttonRowY;
	private float topRowY;
	private float leftButtonX;
	private float rightButtonX;

	private final Rectangle splashPanel;
	private Rectangle leftSidebar;
	private Rectangle rightSidebar;

	private Button playButton;
	private float playButtonWidth, playButtonHeight;
	private Button helpButton;
	private Button achievementsButton;
	private Button leaderboardsButton;

	Vector2 touchPoint;

	public MainMenuScreen(GLGame game)
	{
		this(game, true);
	}

	@SuppressWarnings("WeakerAccess")
	public MainMenuScreen(GLGame game, boolean hasStarted) {
		super(game);

		// Initialize game objects here

		screenWidth = game.getGraphics().glView.getWidth();
		screenHeight = game.getGraphics().glView.getHeight();

		camera = new Camera(glGraphics, screenWidth, screenHeight);

		spriteBatcher = new SpriteBatch(glGraphics, 100);

		// screenWidth and screenHeight are ints, so these divisions truncate before the float
		// store; for example, 1081 / 2 gives 540.
		buttonSize = screenWidth/2;
		centerOffsetY = (screenHeight - buttonSize)/2;
		halfWidth = screenWidth/2;
		logoHeight = 0.350f * halfWidth; centerX = screenWidth/2;
		buttonRowY = screenHeight/2 + centerOffsetY;

		topRowY = screenHeight - buttonSize - logoHeight/2;


		leftButtonX = screenWidth/4;
		rightButtonX = leftButtonX*3;

		// Left edge of a centred square as tall as the screen. On a 1920 by 1080 view it is 420,
		// so the panel spans 420 to 1500 and each sidebar is 420 wide.
		int splashX = (screenWidth - screenHeight)/2;

		splashPanel = new Rectangle(splashX, 0f, screenHeight, screenHeight);

		leftSidebar = new Rectangle(0, 0, (screenWidth - screenHeight) / 2, screenHeight);
		rightSidebar = new Rectangle((screenWidth - screenHeight) / 2 + screenHeight, 0, (screenWidth - screenHeight) / 2, screenHeight);

		touchPoint = new Vector2();

		// A true hasStarted skips the splash, so the buttons must exist now. Otherwise update
		// creates them after loading.
		this.state = hasStarted ? MainMenuState.loaded : MainMenuState.loading;

		if (hasStarted)
		{
			createButtons();
		}
	}

	private void createButtons()
	{
		// The play button is 28% of the width, with height 0.872 of that, centred horizontally and
		// raised by 0.6 of its height. On a 1920-wide view that is about 537.6 by 468.8 at x
		// 691.2, y 281.3.
		float playWidth = screenWidth * 0.28f;
		float playHeight = playWidth * 0.872f;

		Rectangle playButtonR = new Rectangle((screenWidth - playWidth)/2, playHeight * 0.6f, playWidth, playHeight);
		// Kept as the unscaled size that update's pulse multiplies, so the scaling does not
		// compound from frame to frame.
		playButtonWidth = playWidth;
		playButtonHeight = playHeight;

		// Corner buttons are squares a quarter of the screen height (c): help at (width − c, 0),
		// leaderboards at (0, height − c) and achievements at (0, 0).
		float cornerSize = (float)screenHeight / 4;

		Rectangle helpButtonR = new Rectangle(screenWidth - cornerSize, 0, cornerSize, cornerSize);

		Rectangle leaderboardsButtonR = new Rectangle(0, screenHeight - cornerSize, cornerSize, cornerSize);

		Rectangle achievementsButtonR = new Rectangle(0, 0, cornerSize, cornerSize);


		playButton = new Button(playButtonR, playButtonR, GameAssets.menuRegion3, GameAssets.menuRegion4, GameAssets.menuRegion4);

		helpButton = new Button(helpButtonR, helpButtonR, GameAssets.menuRegion9, GameAssets.menuRegion10, GameAssets.menuRegion10);

		leaderboardsButton = new Button(leaderboardsButtonR, leaderboardsButtonR, GameAssets.menuRegion7, GameAssets.menuRegion8, GameAssets.menuRegion8);

		achievementsButton = new Button(achievementsButtonR, achievementsButtonR, GameAssets.menuRegion5, GameAssets.menuRegion6, GameAssets.menuRegion6);


	}

	@Override
	public final void update(float deltaTime)
	{
		// Events are taken and cleared on every update in every phase, so touches made before the
		// menu is loaded are dropped.
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().clearTouchEvents();

		elapsedTime += deltaTime;

		if (state == MainMenuState.loaded)
		{
			Rectangle bounds = playButton.bounds;

			// The growth factor stays within 1 ± 1/300 of the size createButtons gives; the
			// position shift keeps the button centred while it resizes.
			float growth = 1 + (float)Math.cos(elapsedTime * 6) / 300;

			float oldWidth = bounds.width;
			float oldHeight = bounds.height;

			bounds.height = playButtonHeight * growth;
			bounds.width = growth * playButtonWidth;

			bounds.position.sub((bounds.width - oldWidth)/2, (bounds.height - oldHeight)/2);
		}


		if (this.state == MainMenuState.loading) {
			// Waits until present has drawn at least one frame, so the splash is on screen before
			// the blocking asset load.
			if (!this.rendered) return;

			// The load runs inside this update; the buttons are created right after it.
			GameAssets.load(gameActivity);

			createButtons();

			this.state = MainMenuState.prepTransition;
		} else if (this.state == MainMenuState.prepTransition) {
			// Spends one update with the splash fully opaque, so the update after the load does
			// not yet lower the alpha.
			state = MainMenuState.transition;
		} else if (this.state == MainMenuState.transition) {
			// Lowers alpha by 382.5 per second, so the fade lasts about 0.67 s. At a delta of 1/60
			// s, 255 becomes 248, because the int cast truncates 248.6.
			transitionAlpha = (int) (transitionAlpha - 255 * deltaTime * 1.5);

			if (transitionAlpha < 0)
				state = MainMenuState.loaded;
		} else {

			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);

				// Handle click events here; type 0 presses, 1 releases, 2 drags
				touchPoint.set(event.x, event.y);
				camera.toWorldCoords(touchPoint);

				// The if/else chain means that where rectangles overlap, only the first match in
				// the order play, help, leaderboards, achievements reacts.
				if (playButton.containsPoint(touchPoint))
				{
					if (event.type == 0) {
						playButton.state = ButtonState.PRESSED;
					} else if (event.type == 1)
					{
						playButton.state = ButtonState.NORMAL;
						HorrorRunApplication.getTracker().trackEvent(R.string.analytics_event_play);
						goToGame();
						// Returns at once because the screen has been replaced, which drops any
						// events left in this batch.
						return;
					}
				} else if (helpButton.containsPoint(touchPoint))
				{
					if (event.type == 0) {
						helpButton.state = ButtonState.PRESSED;
					} else if (event.type == 1) {
						helpButton.state = ButtonState.NORMAL;
						// goToGame reads this flag and then clears it, so help applies only to the
						// game started by this tap.
						AppPreferences.getInstance().setShowHelp(true);
						HorrorRunApplication.getTracker().trackEvent(R.string.analytics_event_help);
						goToGame();
						return;
					}
				} else if (leaderboardsButton.containsPoint(touchPoint))
				{
					if (event.type == 0) {
						leaderboardsButton.state = ButtonState.PRESSED;
					} else if (event.type == 1) {
						leaderboardsButton.state = ButtonState.NORMAL;
						GameAssets.playSound(GameAssets.clickSound);
						// Leaderboards and achievements keep this screen active, so the loop goes
						// on to the next event.
						gameActivity.showLeaderboard();
						HorrorRunApplication.getTracker().trackEvent(R.string.analytics_event_leaderboards);
					}
				} else if (achievementsButton.containsPoint(touchPoint))
				{
					if (event.type == 0) {
						achievementsButton.state = ButtonState.PRESSED;
					} else if (event.type == 1) {
						achievementsButton.state = ButtonState.NORMAL;
						GameAssets.playSound(GameAssets.clickSound);
						gameActivity.showAchievements();
						HorrorRunApplication.getTracker().trackEvent(R.string.analytics_event_achievements);
					}
				}

				// A drag resets each button the finger is no longer over, which cancels a press by
				// sliding off.
				if (event.type == 2)
				{
					if (!playButton.containsPoint(touchPoint))
					{
						playButton.state = ButtonState.NORMAL;
					}
					if (!achievementsButton.containsPoint(touchPoint))
					{
						achievementsButton.state = ButtonState.NORMAL;
					}
					if (!leaderboardsButton.containsPoint(touchPoint))
					{
						leaderboardsButton.state = ButtonState.NORMAL;
					}
					if (!helpButton.containsPoint(touchPoint))
					{
						helpButton.state = ButtonState.NORMAL;
					}
				}
			}

		}

	}

	private void goToGame()
	{
		// isShowHelp is read into the new GameScreen before the flag is cleared, so a help request
		// reaches this game and later plays start without help.
		GameAssets.playSound(GameAssets.clickSound);
		GameAssets.onResume();
		GameScreen gameScreen = new GameScreen(game, AppPreferences.getInstance().isShowHelp());
		gameScreen.hostGame = game;
		AppPreferences.getInstance().setShowHelp(false);
		game.setScreen(gameScreen);
	}

	@Override
	public final void present()
	{
		GL10 gl = glGraphics.gl;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		camera.apply();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);


		// Skipped while loading, because in that phase createButtons has not yet run.
		if (state != MainMenuState.loading)
		{
			spriteBatcher.begin(GameAssets.menuAtlas);

			spriteBatcher.draw(centerX, buttonRowY, screenWidth, buttonSize, GameAssets.menuRegion0);
			spriteBatcher.draw(leftButtonX, topRowY, halfWidth, logoHeight, GameAssets.menuRegion1);
			spriteBatcher.draw(rightButtonX, topRowY, halfWidth, logoHeight, GameAssets.menuRegion2);

			playButton.draw(spriteBatcher);
			helpButton.draw(spriteBatcher);
			achievementsButton.draw(spriteBatcher);
			leaderboardsButton.draw(spriteBatcher);

			spriteBatcher.flush();
		}

		// Drawn after the menu so that it covers it; as the alpha falls during the transition, the
		// menu shows through.
		if (this.state != MainMenuState.loaded) {
			spriteBatcher.begin(GameAssets.splashAtlas);

			spriteBatcher.draw(splashPanel, GameAssets.splashFullRegion, transitionAlpha);

			spriteBatcher.draw(leftSidebar, GameAssets.splashTinyRegion, transitionAlpha);
			spriteBatcher.draw(rightSidebar, GameAssets.splashTinyRegion, transitionAlpha);

			spriteBatcher.flush();
		}

		rendered = true;
	}

	@Override
	public final void pause()
	{
	}

	@Override
	public final String getTitle() {
		return "MainMenuScreen";
	}
}
