/*
 * Runs one game session on an OpenGL screen. The constructor sizes every HUD rectangle in real
 * view pixels from the view size and display density. It builds the Stage, the WeightedList and a
 * RunnerWorld or GraveyardLevel, with a GameOverListener wired back to this screen. update()
 * clamps the frame time and dispatches on the state field to a handler that reads touch events and
 * advances the world. present() draws the level through the level camera, then the HUD through
 * hudCamera with one batch, and finally hides or shows scroller entities near a point ahead of the
 * player. The state field is changed by those handlers, by pause(), resumeGame() and by the
 * listener on game over.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.zalvizo.horrorrun.framework.impl.GLGame;
import com.zalvizo.horrorrun.game.HorrorRunApplication;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * This is the main game screen.
 * During the game, this screen is constantly rendered.
 */
public final class GameScreen extends GLScreen{
    /** touch event types */
    private static final int TOUCH_DOWN=0;
    private static final int TOUCH_UP=1;

    /**
     * update() advances this banner's scale and alpha tween while its dirty flag is set, then
     * clears the flag after 0.3 s.
     */
    final GameStatusBanner statusBanner;
    /**
     * State transitions:
     * READY->RUNNING->PAUSED->RUNNING
     * LEVEL_END->READY
     *
     */
    public GameScreenState state=GameScreenState.GAME_READY;

    /**
     * Starts from the show-help preference; present() clears it the first time either indicator is
     * drawn, and nothing in this class sets it again.
     */
    private boolean showHint;

    /**
     * One listener serves every world this screen builds, including the worlds created in
     * updateLevelEnd.
     */
    GameEventListener listener;
    final AnimatedSprite rightIndicator;
    final AnimatedSprite leftIndicator;
    
    /**
     * Full-screen sprite drawn at alpha 175; update() makes it visible only in the paused state.
     */
    private final Sprite overlay;
    /**
     * Copied from the world after each running update; present() draws one icon per life.
     */
    private int lives;
    private final int iconWidth, iconHeight;
    private final int iconY;
    private final int iconX;
    
    
    /**
     * The credit label's x is where its rightmost digit sits, not its left edge.
     */
    private final int creditX;
    private final int creditY;
    private final int creditDigitWidth;
    
    private final int pauseX;
    private final int pauseY;
    private final int pauseDigitWidth;
    
    private final int distanceX;
    private final int distanceY;
    private final int distanceDigitWidth;


    /**
     * Scratch buffer shared by the distance and credit labels; writeDigits fills at most ten
     * chars, and the credits overwrite the distance digits after those are drawn.
     */
    private char[] digits=new char[20];
    /**
     * Alternates between 0 and 1 each time a level ends.
     */
    private int levelIndex=0;

    /**
     * Sum of clamped frame times; the pulse indicators read it to drive their size.
     */
    float elapsedTime = 0;

    /**
     * Reused for every touch, converted in place from screen to HUD coordinates before hit tests.
     */
    Vector2 touchPoint;
    Camera hudCamera;
    final SceneLayer effects;

    WeightedList scroller;
    SpriteBatch batcher;
    /**
     * Reset by the listener on game over and advanced only in the game-over state.
     */
    float gameOverTimer;
    final Button pauseButton;
    final Button soundButton;
    final Button resumeButton;
    final Button restartButton;

    final Sprite logo;
    
    final Button leftButton;
    final Button rightButton;
    final Button menuButton;
    
    GameWorld gameLogic;
    Stage level;
    final AnimatedSprite hintSprite;
    
    GLGame hostGame;

    /**
     * Builds a non-graveyard game; the restart button uses it, so a restart always starts a
     * RunnerWorld.
     */
    private GameScreen(GLGame game)
    {
        this(game, false);
    }

    public GameScreen (GLGame game, boolean graveyardMode) {
        super(game);

        // The hint shows only if the help preference is on when the screen is built.
        showHint=AppPreferences.getInstance().isShowHelp();

        //get device metrics
        final int realWidth = glGraphics.glView.getWidth();
        final int realHeight = glGraphics.glView.getHeight();

        // The HUD camera spans the view in real pixels, so every rectangle below is in pixels and
        // touches are converted into the same units.
        hudCamera=new Camera(glGraphics, realWidth, realHeight);

        touchPoint = new Vector2();
        batcher = new SpriteBatch(glGraphics, 5000);

        // The listener exists before the world so it can be passed to the world's constructor.
        listener=new GameOverListener(this);
        level=new Stage(glGraphics, batcher);
        scroller=new WeightedList(level.scaledWidth);
        // The RunnerWorld arguments mirror updateLevelEnd: lives first, then distance and
        // coins, which start at zero here.
        this.gameLogic=graveyardMode? new GraveyardLevel(listener, level, scroller) : new RunnerWorld(2, listener, level, scroller, 0, 0);

        //initialize the level
        level.world=gameLogic;
        // Shakes queued on this layer are applied to the level camera, so they move the level but
        // not the HUD.
        effects=new SceneLayer(level.camera);

        //pause button
        int buttonSize=Math.round(36*game.getResources().getDisplayMetrics().density);
        // At density 2.0 the button is 72 px and the margin 16 px, so the pause button's corner is
        // at realWidth - 88, realHeight - 88.
        float margin=8*game.getResources().getDisplayMetrics().density;
        int marginInt=Math.round(margin);

        Rectangle bounds=new Rectangle(realWidth - marginInt - buttonSize, realHeight - marginInt - buttonSize,
                buttonSize, buttonSize);

        pauseButton = new Button(bounds, null, GameAssets.hudRegion24, GameAssets.hudRegion24, GameAssets.hudRegion24);

        // The sound button sits one button-plus-margin further: at density 2.0 its y is realHeight
        // - 176.
        bounds=new Rectangle(realWidth - marginInt - buttonSize, realHeight - (marginInt + buttonSize)*2,
                buttonSize,buttonSize);

        soundButton = new Button(bounds, null, GameAssets.hudRegion26, GameAssets.hudRegion26, GameAssets.hudRegion25);
        // The sound button's look must match the stored sound preference from the first frame.
        updateSoundButton();

        //logo
        float logoScale=0.5f;
        // The logo spans half the width and is centred; for a 1280 px view it is 640 wide, at x
        // 320, about 127 tall.
        Rectangle logoBounds=new Rectangle(
                (realWidth-realWidth*logoScale)/2.0f,//left,
                marginInt,//top
                realWidth*logoScale,//width
                realWidth*logoScale/5.030f//height
                );

        logo=new AnimatedSprite(logoBounds, GameAssets.hudRegion0);

        //left and right buttons
        Rectangle leftBounds=new Rectangle(marginInt, marginInt, realWidth*logoScale/4.0f, realWidth*logoScale/4.0f);
        // The larger rectangle passed to the left button covers the left third of the view and is
        // twice the icon's height; for 1280 px that is 426 by 320, because realWidth / 3 is
        // integer division.
        Rectangle leftButtonRect=new Rectangle(
                0, 0, realWidth / 3, 2 * leftBounds.height
                );
        leftButton=new Button(leftBounds, leftButtonRect, GameAssets.hudRegion3, GameAssets.hudRegion2, GameAssets.hudRegion3);

        // Mirrors the left button against the right margin with the same size.
        Rectangle rightBounds=new Rectangle(
                realWidth-marginInt-leftBounds.width,//left
                marginInt,//top
                leftBounds.width,//width
                leftBounds.height//height
        );
        // The right touch rectangle mirrors the left one across the view's right third.
        Rectangle rightButtonRect = new Rectangle(
                realWidth - realWidth / 3,//left
                0,//top
                realWidth / 3,//width
                2 * leftBounds.height//height
        );

        rightButton=new Button(rightBounds, rightButtonRect, GameAssets.hudRegion1, GameAssets.hudRegion2, GameAssets.hudRegion1);

        
        //Game status banner
        float bannerScale=0.4f;
        // The banner is 40% of the width with a 1.70 aspect ratio, centred on both axes: 512 by
        // about 301 for a 1280 by 720 view.
        float bannerWidth=realWidth*bannerScale;
        float bannerHeight=bannerWidth/1.70f;

        bounds=new Rectangle(
                (realWidth-bannerWidth)/2.0f,//left
                (realHeight-bannerHeight)/2.0f,//top
                bannerWidth,
                bannerHeight
                );
        statusBanner = new GameStatusBanner(bounds);

        //indicators
        float indicatorWidth=rightBounds.width*1.5f;
        // The indicators are 1.5 times a side button and centred on it, so a 160 px button gets a
        // 240 px indicator offset by 40 px on each side.
        float indicatorY=leftBounds.position.y + leftBounds.height / 2.0f - indicatorWidth / 2.0f;
        bounds=new Rectangle(leftBounds.position.x + leftBounds.width / 2.0f - indicatorWidth / 2.0f,
                indicatorY,
                indicatorWidth, indicatorWidth);
        Rectangle bounds2 = new Rectangle(rightBounds.position.x + rightBounds.width / 2.0f - indicatorWidth / 2.0f,
                indicatorY,
                indicatorWidth, indicatorWidth);

        leftIndicator = new PulseLeftButton(this, bounds, GameAssets.hudRegion29);
        rightIndicator = new PulseRightButton(this, bounds2, GameAssets.hudRegion29);

        //hint sprite
        float hintWidth = realWidth / 3.0f;
        // Starting at x = hintWidth, one third of the width, centres the hint horizontally.
        float hintHeight = hintWidth * 0.223f;
        bounds = new Rectangle(hintWidth, (realHeight / 3.0f), hintWidth, hintHeight);
        hintSprite = new AnimatedSprite(bounds, GameAssets.hudRegion30);

        ///////////////////////////
        //initialize menu buttons
        ////////////////////////////
        float menuWidth = realWidth / 4;
        // Three menu buttons, each a quarter of the width, with four equal gaps of realWidth / 16:
        // for 1280 px they sit at x 80, 480 and 880. menuY centres them in the lower quarter of
        // the space outside the banner.
        float menuHeight = menuWidth / 2.843f;
        float menuY=(realHeight-bannerHeight)/4.0f-menuHeight/2.0f;
        float menuSpacing=(realWidth-3*menuWidth)/4.0f;

        bounds = new Rectangle(  menuSpacing, menuY, menuWidth, menuHeight);
        bounds2 =new Rectangle(  menuSpacing + menuWidth + menuSpacing, menuY, menuWidth, menuHeight);
        Rectangle bounds3 = new Rectangle(  menuSpacing + 2 * (menuWidth + menuSpacing), menuY, menuWidth, menuHeight);

        // The menu button goes left, restart in the middle and resume on the right.
        menuButton = new Button(bounds, bounds, GameAssets.hudRegion8, GameAssets.hudRegion9, GameAssets.hudRegion8);
        resumeButton = new Button(bounds3, bounds3, GameAssets.hudRegion10, GameAssets.hudRegion11, GameAssets.hudRegion10);
        restartButton = new Button(bounds2, bounds2, GameAssets.hudRegion12, GameAssets.hudRegion13, GameAssets.hudRegion12);

        // Hidden until pause() switches a running game to paused.
        menuButton.setVisible(false);
        resumeButton.setVisible(false);
        restartButton.setVisible(false);

        // Each menu button gets a spring tween from a point one button height lower in y to its
        // resting position.
        menuButton.tween = new SpringMove(bounds, bounds.position.plus(0, -menuHeight),
                bounds.position);

        resumeButton.tween = new SpringMove(bounds3, bounds3.position.plus(0, -menuHeight),
                bounds3.position);

        restartButton.tween = new SpringMove(bounds2, bounds2.position.plus(0, -menuHeight),
                bounds2.position);

        //initialize the lives
        iconWidth=Math.round(realWidth*logoScale*0.04f);
        // The lives icons are sized and placed relative to the logo. For 1280 px at density 2.0:
        // width round(25.6) = 26, height round(23.14) = 23, y round(16 + 33.6) = 50, x round(320 +
        // 107.2) = 427.
        iconHeight=Math.round(iconWidth*0.89f);
        iconY=Math.round(marginInt+0.21f*(realWidth*logoScale/4.0f));
        iconX=Math.round(logoBounds.position.x+0.1675f*(realWidth*logoScale));


        //initialize the labels
        creditDigitWidth=GameAssets.digitFontSmall.spacing;
        // Label x is the position of the rightmost digit. present() subtracts (count-1) digit
        // widths, so numbers grow to the left: 576 + digit width here.
        creditX=(int)Math.round(realWidth*0.45)+creditDigitWidth;
        // The first term is integer-divided by 2 after rounding, so it adds half of 1.4 digit
        // widths, rounded down.
        creditY=(int)Math.round(1.4*creditDigitWidth)/2+(int)Math.round(realHeight*0.118);

        pauseDigitWidth=GameAssets.digitFontSmall.spacing;
        pauseX=creditX;
        pauseY=(int)Math.round(1.4*pauseDigitWidth)/2+Math.round(realHeight * 0.035f);

        distanceDigitWidth=GameAssets.digitFontLarge.spacing;
        // The distance label uses the large font and is right-aligned at 63% of the width plus one
        // digit.
        distanceX=(int)Math.round(realWidth*0.63)+distanceDigitWidth;
        distanceY=(int)Math.round(1.4*distanceDigitWidth)/2+(int)Math.round(realHeight*0.065);

        ///Initialize the pause overlay
        bounds = new Rectangle(0, 0, realWidth, realHeight);
        overlay=new AnimatedSprite(bounds, GameAssets.hudRegion28);
        overlay.alpha = 175;
    }

    /**
     * Frame time is clamped first, so a 0.5 s stall is processed as 0.1 s and moves the world,
     * timers and elapsedTime by at most a tenth of a second per step.
     */
    @Override
    public final void update (float deltaTime) {
        //clamp the frame time
        if (deltaTime > 0.1f) deltaTime = 0.1f;

        elapsedTime += deltaTime;

        // GAME_LEVEL_LOADING has no case here, so in that state only the banner and the button
        // updates below run.
        switch (state) {
            case GAME_READY:
                statusBanner.setState(GameState.READY);
                overlay.setVisible(false);
                touchToBegin();
                break;

            case GAME_RUNNING:
                statusBanner.setState(GameState.NONE);
                overlay.setVisible(false);
                updateRunning(deltaTime);
                break;

            case GAME_PAUSED:
                overlay.setVisible(true);
                statusBanner.setState(GameState.PAUSED);
                updatePaused();
                break;

            case GAME_LEVEL_END:
                overlay.setVisible(false);
                statusBanner.setState(GameState.LEVEL_WON);
                updateLevelEnd();
                break;

            case GAME_OVER:
                //capture input
                updateGameOver(deltaTime);
                break;

            case GAME_RESUMED:
                overlay.setVisible(false);
                GameAssets.startMusic();
                break;
        }

        //update the banner animation
        if (statusBanner.dirty) {
            statusBanner.timer += deltaTime;
            statusBanner.tween.updateScale(statusBanner.timer);
            statusBanner.tween.updateAlpha(statusBanner.timer);
            if (statusBanner.timer > 0.3f) {
                statusBanner.timer = 0;
                statusBanner.dirty = false;
            }
        }

        // These update every frame whatever the state, so menu tweens and indicator pulses keep
        // running.
        restartButton.update(deltaTime);
        resumeButton.update(deltaTime);
        menuButton.update(deltaTime);
        leftIndicator.update(deltaTime);
        rightIndicator.update(deltaTime);
    }

    /**
     * On each touch-up it toggles levelIndex and replaces the stage, the scroller and the world,
     * then returns to GAME_READY. The new RunnerWorld keeps the old world's lives, distance and
     * coins.
     */
    private void updateLevelEnd () {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        Logger.debug("GameScreen", "Moving to level " + levelIndex);
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TOUCH_UP) {
                //go to next level
                levelIndex=(levelIndex+1) % 2;

                    //set the new level
                    level=new Stage(glGraphics, batcher);
                    scroller=new WeightedList(level.scaledWidth);

                    if(levelIndex==0) {
                        GameAssets.onResume();
                    }else if(levelIndex==1) {
                        GameAssets.onPause();
                    }
                    
                    // The old world supplies distance and coins, so the counters carry into
                    // the new level.
                    GameWorld oldWorld=gameLogic;
                    // gameLogic still refers to the old world here, so getLives() carries the
                    // current life count forward.
                    gameLogic=new RunnerWorld(gameLogic.getLives(), listener, level, scroller, oldWorld.getDistance(),
                            oldWorld.getCoins());
                    level.world=gameLogic;
                    state = GameScreenState.GAME_READY;
            }
        }

        // Runs on every call, including frames with no touch-up, so music stays paused while the
        // level-end state lasts.
        GameAssets.pauseMusic();
    }

    private void updateSoundButton() {
        // The ON state is used for muted sound, NORMAL for enabled sound.
        if(AppPreferences.getInstance().isSoundEnabled()) {
            soundButton.state=ButtonState.NORMAL;
        } else {
            soundButton.state=ButtonState.ON;
        }
    }

    /**
     * Back to running; hides the pause menu shown by pause().
     */
    public final void resumeGame() {
        state = GameScreenState.GAME_RUNNING;
        GameAssets.startMusic();
        pauseButton.state=ButtonState.NORMAL;
        resumeButton.setVisible(false);
        menuButton.setVisible(false);
        restartButton.setVisible(false);
    }

    /**
     * Each event is tested against resume, restart and menu in that order. A touch-down on a
     * button marks it pressed and ends the scan, and a touch-up on it acts and ends the scan. A
     * point outside a button resets that button to normal.
     */
    private void updatePaused () {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        final int len=touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            hudCamera.toWorldCoords(touchPoint);

            if(resumeButton.containsPoint(touchPoint)) {
                if(event.type == TOUCH_DOWN) {
                    resumeButton.state=ButtonState.PRESSED;
                    break;
                } else if(event.type == TOUCH_UP) {
                    resumeButton.state=ButtonState.NORMAL;
                    
                    //play a click sound
                    GameAssets.playSound(GameAssets.clickSound);
                    resumeGame();
                    break;
                }
            } else {
                resumeButton.state = ButtonState.NORMAL;
            }

            if (restartButton.containsPoint(touchPoint)) {
                if (event.type == TOUCH_DOWN) {
                    restartButton.state = ButtonState.PRESSED;
                    break;
                } else if (event.type == TOUCH_UP) {
                    restartButton.state = ButtonState.NORMAL;

                    GameAssets.playSound(GameAssets.clickSound);
                    // Restart builds a fresh screen through the private constructor, starting
                    // again at GAME_READY with zero distance and coins.
                    game.setScreen(new GameScreen(game));
                    break;
                }
            } else {
                restartButton.state = ButtonState.NORMAL;
            }

            if (menuButton.containsPoint(touchPoint)) {
                if (event.type == TOUCH_DOWN) {
                    menuButton.state = ButtonState.PRESSED;
                    break;
                } else if (event.type == TOUCH_UP) {
                    menuButton.state = ButtonState.NORMAL;

                    GameAssets.playSound(GameAssets.clickSound);
                    game.setScreen(new MainMenuScreen(game));
                    break;
                }
            } else {
                menuButton.state = ButtonState.NORMAL;
            }
        }
    }

    /**
     * Any touch event of any type, down or up, starts the run.
     */
    private void touchToBegin () {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        if (touchEvents.size() > 0) {
            state = GameScreenState.GAME_RUNNING;
            GameAssets.startMusic();
        }
    }

    
    /**
     * The world keeps updating after game over, so the scene still moves behind the banner.
     * Touch-ups leave for the main menu only after 0.35 s.
     */
    private void updateGameOver (float deltaTime) {
        gameOverTimer+=deltaTime;
        overlay.setVisible(false);
        statusBanner.setState(GameState.GAME_OVER);

        List<TouchEvent> touchEvents = this.game.getInput().getTouchEvents();

        gameLogic.update(deltaTime, level.camera.position);

        GameAssets.pauseMusic();

        if(gameOverTimer>0.35f) {
            final int len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                TouchEvent event = touchEvents.get(i);
                if (event.type == TOUCH_UP) {
                    game.setScreen(new MainMenuScreen(game));
                    return;
                }
            }
        }
    }


    /**updateRunning() is responsible for updating the game world*/
    private void updateRunning (float deltaTime) {
        // The first touch that hits a button is handled and the method returns at once, so in that
        // frame the shakes and the world are not updated and lives is not refreshed.
        final List<TouchEvent> touchEvents=game.getInput().getTouchEvents();
        final int len=touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            hudCamera.toWorldCoords(touchPoint);

            //check if region is clicked
            if (pauseButton.containsPoint(touchPoint) && event.type == TOUCH_UP) {
                GameAssets.playSound(GameAssets.clickSound);
                pause();
                return;
            }

            // The left button makes the player roll on touch-down and the right button jumps;
            // touch-up only restores the normal look.
            if (leftButton.containsPoint(touchPoint)) {
                if(event.type==TOUCH_DOWN){
                    leftButton.state= ButtonState.PRESSED;
                    gameLogic.roll();
                    return;
                } else if(event.type==TOUCH_UP) {
                    leftButton.state=ButtonState.NORMAL;
                    return;
                }
            }

            if (rightButton.containsPoint(touchPoint)) {
                if(event.type==TOUCH_DOWN){
                    rightButton.state= ButtonState.PRESSED;
                    gameLogic.jump();
                    return;
                } else if(event.type==TOUCH_UP) {
                    rightButton.state=ButtonState.NORMAL;
                    return;
                }
            }

            if(soundButton.containsPoint(touchPoint)) {
                if(event.type==TOUCH_DOWN){
                    soundButton.state = ButtonState.PRESSED;
                    return;
                } else if(event.type==TOUCH_UP) {
                    //toggle sound and update buttons
                    final boolean toggleSound = !AppPreferences.getInstance().isSoundEnabled();
                    PreferenceManager
                            .getDefaultSharedPreferences(HorrorRunApplication.getContext())
                            .edit().putBoolean("soundEnabled", toggleSound).commit();

                    GameAssets.updateMusicVolume();
                    updateSoundButton();
                    return;
                }
            }
        }

        //apply screen effects

        for(int i=0;i<effects.shakes.size();i++) {

            // Expired shakes are removed in place; i-- keeps the loop index on the element that
            // shifted into the freed slot.
            Shakeable shake=effects.shakes.get(i);

            //check status
            if(shake.isActive()) {
                shake.apply(effects.camera);
            } else {
                effects.shakes.remove(i--);
            }
        }

        // lives mirrors the world so present() can draw one icon per life.
        gameLogic.update(deltaTime, level.camera.position);
        lives = gameLogic.getLives();
    }

    /**
     * The level is drawn first with its own camera, then the HUD on top through hudCamera in a
     * single hudAtlas batch.
     */
    @Override
    public final void present () {
        GL10 gl=glGraphics.gl;
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glEnable(GL10.GL_TEXTURE_2D);

        //Draw the level
        level.camera.position.x=level.world.getPlayer().getPosition().x + level.scaledWidth / 2.0f - level.scaledWidth / 10.0f;
        level.camera.apply();
        GL10 levelGl=level.glGraphics.gl;
        level.renderer.begin(GameAssets.backgroundAtlas);
        level.renderer.draw(level.camera.position.x, level.camera.position.y + level.offsetY,
                level.scaledWidth, level.scaledWidth / 2.0f, GameAssets.backgroundRegion);
        level.renderer.flush();
        // Level layers are drawn back to front with alpha blending: effects, obstacles, enemies,
        // overlays, front sprites, then back sprites.
        levelGl.glEnable(GL10.GL_BLEND);
        levelGl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        level.render(GameAssets.mountainAtlas, level.effects);
        level.render(GameAssets.platformAtlas, level.obstacles);
        level.render(GameAssets.platformAtlas, level.enemies);
        level.render(GameAssets.hudAtlas, level.overlays);
        level.render(GameAssets.runnerAtlas, level.frontSprites);
        level.render(GameAssets.batAtlas, level.backSprites);
        levelGl.glDisable(GL10.GL_BLEND);
        levelGl.glLoadIdentity();

        hudCamera.apply();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        //submit the game graphics
        batcher.begin(GameAssets.hudAtlas);

        // Indicators and the hint are drawn only while running.
        switch(state) {
            case GAME_RUNNING:
                //Draw the indicator
                if(gameLogic.showsLeftIndicator()) {
                    leftIndicator.draw(batcher);
                    showHint=false;
                }

                if(gameLogic.showsRightIndicator()) {
                    rightIndicator.draw(batcher);
                    showHint=false;
                }

                if(showHint) {
                    hintSprite.draw(batcher);
                }

                break;
        }
        
        //draw logo
        logo.draw(batcher);

        //render the buttons
        leftButton.draw(batcher);
        pauseButton.draw(batcher);
        soundButton.draw(batcher);
        rightButton.draw(batcher);

        //write lives
        int pos = 0;
        // Icons are placed iconWidth + 5 px apart, so 26 px icons start at offsets 0, 31 and 62.
        for(int i=0;i<lives;i++) {
            batcher.draw(iconX + pos, iconY,
                    iconWidth, iconHeight,
                    GameAssets.hudRegion27, 255);
            pos+=iconWidth + 5;
        }

        //write distance
        final int distanceWidth=writeDigits(gameLogic.getDistance(), digits);
        // The label is right-aligned: a distance of 1234 has 4 digits, so drawing starts three
        // digit widths left of distanceX.
        int x=distanceX - (distanceWidth - 1) * distanceDigitWidth;
        GameAssets.digitFontLarge.drawDigits(batcher, digits, x, distanceY, distanceWidth);

        //write credits
        int creditWidth=writeDigits(gameLogic.getCoins(), digits);
        // Reusing the same buffer is fine because the distance digits have already been drawn.
        x=creditX - (creditWidth - 1) * creditDigitWidth;
        GameAssets.digitFontSmall.drawDigits(batcher, digits, x, creditY, creditWidth);

        //draw overlay
        overlay.draw(batcher);

        //draw menu buttons
        menuButton.draw(batcher);//pause menu
        resumeButton.draw(batcher);
        restartButton.draw(batcher);

        //draw the banner
        statusBanner.draw(batcher);
        
        batcher.flush();
        gl.glDisable(GL10.GL_BLEND);

        //hide the entities close to the middle point
        scroller.centerX=gameLogic.getPlayer().getPosition().x + level.scaledWidth / 2.0f;
        // Entities within scroller.range of the point half a screen ahead of the player are
        // hidden; all others are shown again every frame.
        for (int i = 0; i < scroller.items.size(); i++) {
            GameEntity entity = scroller.items.get(i);
            if (Math.abs(entity.getPosition().x - scroller.centerX) < scroller.range) {
                entity.setVisible(false);
            } else {
                entity.setVisible(true);
            }
        }

        gl.glDisable(GL10.GL_BLEND);
    }
    
    /**
     * Counts the decimal digits with a comparison tree that tops out at ten, then writes them from
     * the last index backwards. For 4072 the count is 4 and the buffer receives '4', '0', '7', '2'
     * in slots 0 to 3.
     */
    private static int writeDigits(long value, char[] digits) {
        //determine the width of our fabulous digits
        final int digitCount;
        //do basic checks first
        if(value<100000) {
            if(value<100) {
                if(value<10) {
                    digitCount=1;
                } else {
                    digitCount=2;
                }
            } else {
                if(value<1000) {
                    digitCount=3;
                } else if(value<10000) {
                    digitCount=4;
                } else {
                    digitCount=5;
                }
            }
        } else {
            if(value<10000000) {
                if(value<1000000) {
                    digitCount=6;
                } else {
                    digitCount=7;
                }
            } else {
                if(value<100000000) {
                    digitCount=8;
                } else if(value<1000000000) {
                    digitCount=9;
                } else {
                    digitCount=10;
                }
            }
        }

        // Each pass takes the lowest digit and divides it off, so the most significant digit lands
        // in slot 0.
        for(int i=digitCount-1;i>=0;i--) {
            final long mod=value%10;
            //add to string repr.
            digits[i]=(char)('0'+mod);

            //chop off decimal place
            value/=10;
        }

        return digitCount;
    }

    /**
     * Acts only from GAME_RUNNING; in any other state a pause request changes nothing.
     */
    @Override
    public final void pause () {
        if(state==GameScreenState.GAME_RUNNING) {
            state=GameScreenState.GAME_PAUSED;
            
            GameAssets.pauseMusic();
            // The pressed-looking ON state marks the pause button while paused; resumeGame() sets
            // it back to NORMAL.
            pauseButton.state=ButtonState.ON;
            resumeButton.setVisible(true);
            menuButton.setVisible(true);
            restartButton.setVisible(true);
        }
    }

    @Override
    public final boolean isPausable() {
        return true;
    }

    @Override
    public final String getTitle() {
        return "GameScreen";
    }
}
