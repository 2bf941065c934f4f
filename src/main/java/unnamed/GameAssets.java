/*
 * Loads the game's textures, sprite frames, runner animations, digit fonts, sounds and music into
 * static fields, so all code reads the same objects. load() must run once before any of them is
 * used: it cuts each atlas into Frame regions, builds the animations and fonts, fills the
 * score-tier sprite map and loads audio. It then lists the atlases that reloadTextures refreshes.
 * The splash texture has its own pair, loadSplash and reloadSplash. Music is a chain of two
 * tracks: currentMusic starts on the opening track, whose completion listener switches it to the
 * middle track. Sound effects and music volume follow the soundEnabled preference, which is read
 * afresh on each call.
 */
package unnamed;

import com.zalvizo.horrorrun.framework.impl.GLGame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GameAssets
{
  /**
   * Frame fields are declared out of numeric order; load() assigns every one of them except the
   * two splash frames, grouped by atlas, so all stay null until it runs.
   */
  public static Frame hudRegion10 = null;
  public static Frame hudRegion11 = null;
  public static Frame hudRegion12 = null;
  public static Frame hudRegion13 = null;
  public static Frame hudRegion14 = null;
  public static Frame hudRegion15 = null;
  public static Frame hudRegion16 = null;
  public static Frame hudRegion17 = null;
  public static Frame hudRegion18 = null;
  public static Frame hudRegion19 = null;
  public static Frame hudRegion20 = null;
  public static Frame hudRegion21 = null;
  public static Frame hudRegion22 = null;
  public static Frame hudRegion23 = null;
  public static Frame hudRegion24 = null;
  public static Frame hudRegion25 = null;
  public static Frame hudRegion26 = null;
  public static Frame hudRegion27 = null;
  public static Frame hudRegion28 = null;
  public static Frame hudRegion29 = null;
  public static Frame hudRegion30 = null;
  public static Frame hudRegion8 = null;
  public static Frame hudRegion9 = null;
  /**
   * Eight Texture fields hold atlas images: load() creates seven and loadSplash creates
   * splashAtlas.
   */
  public static Texture platformAtlas = null;
  public static Frame platformRegion0 = null;
  public static Frame platformRegion1 = null;
  public static Texture backgroundAtlas = null;
  public static Frame runnerRegion10 = null;
  public static Frame runnerRegion11 = null;
  public static Frame runnerRegion12 = null;
  public static Frame runnerRegion13 = null;
  public static Frame runnerRegion14 = null;
  public static Frame runnerRegion15 = null;
  public static Frame runnerRegion16 = null;
  public static Frame runnerRegion36 = null;
  public static Frame runnerRegion18 = null;
  public static Frame runnerRegion17 = null;
  public static Frame runnerRegion35 = null;
  public static Frame runnerRegion28 = null;
  public static Frame runnerRegion19 = null;
  public static Frame runnerRegion20 = null;
  public static Frame runnerRegion21 = null;
  public static Frame runnerRegion22 = null;
  public static Frame runnerRegion23 = null;
  public static Frame runnerRegion24 = null;
  public static Frame runnerRegion25 = null;
  public static Frame runnerRegion26 = null;
  public static Frame runnerRegion27 = null;
  public static Frame runnerRegion29 = null;
  public static Frame runnerRegion6 = null;
  public static Frame runnerRegion7 = null;
  public static Frame runnerRegion8 = null;
  public static Frame runnerRegion9 = null;
  /**
   * Built in load() from runner atlas frames: run has 16 frames, dive 15 and idle 17.
   */
  public static FrameAnimation runAnimation = null;
  public static FrameAnimation diveAnimation = null;
  public static FrameAnimation idleAnimation = null;
  /**
   * Both fonts use the same ten hud glyph frames and differ only in glyph size, which load()
   * derives from the view width at that moment; nothing here resizes them later.
   */
  public static DigitFont digitFontLarge = null;
  public static DigitFont digitFontSmall = null;
  public static Texture menuAtlas = null;
  public static Frame menuRegion0 = null;
  public static Frame menuRegion1 = null;
  public static Frame menuRegion2 = null;
  public static Frame menuRegion3 = null;
  public static Frame menuRegion4 = null;
  public static Frame menuRegion5 = null;
  public static Frame menuRegion6 = null;
  public static Frame menuRegion7 = null;
  public static Frame menuRegion8 = null;
  public static Frame menuRegion9 = null;
  public static Frame menuRegion10 = null;
  /**
   * Sound fields are filled by loadAudio. playSound checks the sound preference before play();
   * calling play() directly skips that check.
   */
  public static Sound deathSound = null;
  public static Sound bonusSound = null;
  public static Sound clickSound = null;
  public static Sound diveSound = null;
  /**
   * Loaded from dive.ogg, the same file as diveSound, as a second Sound object.
   */
  public static Sound diveSoundCopy = null;
  /**
   * The array length sets how many clips loadAudio fetches: six, from ouch1.ogg to ouch6.ogg at
   * indices 0 to 5.
   */
  public static Sound[] ouchSounds = new Sound[6];
  public static Sound beesSound = null;
  public static Sound skullSound = null;
  public static Sound handSound = null;
  public static Sound deathAngelSound = null;
  public static Sound scarySpeechSound = null;
  public static Sound swampSound = null;
  public static Sound grimReaperSound = null;
  public static Sound doorCloseSound = null;
  public static Texture runnerAtlas = null;
  public static Frame runnerRegion0 = null;
  public static Frame runnerRegion1 = null;
  public static Frame runnerRegion2 = null;
  public static Frame runnerRegion3 = null;
  public static Frame runnerRegion30 = null;
  public static Frame runnerRegion31 = null;
  public static Frame runnerRegion32 = null;
  public static Frame runnerRegion33 = null;
  public static Frame runnerRegion34 = null;
  public static Frame runnerRegion37 = null;
  public static Frame runnerRegion38 = null;
  public static Frame runnerRegion39 = null;
  public static Frame runnerRegion4 = null;
  public static Frame runnerRegion40 = null;
  public static Frame runnerRegion41 = null;
  public static Frame runnerRegion42 = null;
  public static Frame runnerRegion43 = null;
  public static Frame runnerRegion44 = null;
  public static Frame runnerRegion45 = null;
  public static Frame runnerRegion46 = null;
  public static Frame runnerRegion47 = null;
  public static Frame runnerRegion48 = null;
  public static Frame runnerRegion49 = null;
  public static Frame runnerRegion5 = null;
  public static Frame runnerRegion50 = null;
  public static Frame runnerRegion51 = null;
  public static Frame runnerRegion52 = null;
  public static Frame runnerRegion53 = null;
  public static Frame runnerRegion54 = null;
  public static Frame runnerRegion55 = null;
  public static Frame runnerRegion56 = null;
  public static Frame runnerRegion57 = null;
  public static Frame runnerRegion58 = null;
  public static Texture hudAtlas = null;
  public static Frame hudRegion0 = null;
  public static Frame hudRegion1 = null;
  public static Frame hudRegion2 = null;
  public static Frame hudRegion3 = null;
  public static Frame hudRegion4 = null;
  public static Frame hudRegion5 = null;
  public static Frame hudRegion6 = null;
  public static Frame hudRegion7 = null;
  public static Texture batAtlas = null;
  public static Frame batRegion0 = null;
  public static Frame batRegion1 = null;
  public static Frame batRegion2 = null;
  public static Frame batRegion3 = null;
  public static Frame batRegion4 = null;
  public static Frame batRegion5 = null;
  public static Texture mountainAtlas = null;
  public static Frame mountainRegion0 = null;
  public static Frame mountainRegion1 = null;
  public static Frame mountainRegion2 = null;
  public static Frame mountainRegion3 = null;
  public static Frame platformRegion2 = null;
  public static Frame platformRegion3 = null;
  public static Frame platformRegion4 = null;
  public static Frame platformRegion5 = null;
  public static Frame platformRegion6 = null;
  public static Frame platformRegion7 = null;
  public static Frame platformRegion8 = null;
  public static Frame platformRegion9 = null;
  public static Frame platformRegion10 = null;
  public static Frame platformRegion11 = null;
  public static Frame platformRegion12 = null;
  public static Frame platformRegion13 = null;
  public static Frame platformRegion14 = null;
  public static Frame platformRegion15 = null;
  public static Frame platformRegion16 = null;
  public static Frame platformRegion17 = null;
  public static Frame platformRegion18 = null;
  public static Frame platformRegion19 = null;
  public static Frame platformRegion20 = null;
  public static Frame backgroundRegion = null;
  /**
   * Set only by loadSplash; load() leaves these three null.
   */
  public static Texture splashAtlas = null;
  public static Frame splashFullRegion = null;
  public static Frame splashTinyRegion = null;
  /**
   * Raw map from ScoreTier to Frame. load() replaces this empty map with a new one holding runner
   * frames 54 to 58 for the five nonzero tiers; ZERO has no entry, so get(ZERO) returns null.
   */
  public static HashMap scoreSprites = new HashMap<>();
  /**
   * After loadAudio it holds openingMusic or middleMusic; pauseMusic, startMusic and
   * updateMusicVolume act only on this track.
   */
  private static Music currentMusic = null;
  private static Music openingMusic = null;
  private static Music middleMusic = null;
  /**
   * Atlases that reloadTextures walks, built as the last step of load(); null before that.
   */
  private static List loadedTextures = null;
  /**
   * File names passed to newMusic in loadAudio.
   */
  private static String openingMusicFile = "MusicNewOpenning.ogg";
  private static String middleMusicFile = "MusicNewMiddle.ogg";
  /**
   * One listener per track, passed to newMusic; only the opening one switches tracks.
   */
  private static MusicCompletionListener openingMusicListener = new OpeningMusicListener();
  private static MusicCompletionListener middleMusicListener = new MiddleMusicListener();
  
  /**
   * Needs game.getGraphics().glView in place, since the digit font sizes read its width. A second
   * call builds fresh textures, frames and sounds and replaces the score map and reload list with
   * new ones.
   */
  public static void load(GLGame game)
  {
    // The runner atlas is an 8-column grid of 0.125 cells filled row by row: region n sits at x =
    // (n % 8) * 0.125, y = (n / 8) * 0.125. For region 29, 29 % 8 = 5 gives x 0.625 and 29 / 8 = 3
    // gives y 0.375. Regions 0 to 53 follow this rule.
    runnerAtlas = new Texture(game, "runnerAndBonus0.png");
    runnerRegion0 = new Frame(runnerAtlas, 0.0F, 0.0F, 0.125F, 0.125F);
    runnerRegion1 = new Frame(runnerAtlas, 0.125F, 0.0F, 0.125F, 0.125F);
    runnerRegion2 = new Frame(runnerAtlas, 0.25F, 0.0F, 0.125F, 0.125F);
    runnerRegion3 = new Frame(runnerAtlas, 0.375F, 0.0F, 0.125F, 0.125F);
    runnerRegion4 = new Frame(runnerAtlas, 0.5F, 0.0F, 0.125F, 0.125F);
    runnerRegion5 = new Frame(runnerAtlas, 0.625F, 0.0F, 0.125F, 0.125F);
    runnerRegion6 = new Frame(runnerAtlas, 0.75F, 0.0F, 0.125F, 0.125F);
    runnerRegion7 = new Frame(runnerAtlas, 0.875F, 0.0F, 0.125F, 0.125F);
    runnerRegion8 = new Frame(runnerAtlas, 0.0F, 0.125F, 0.125F, 0.125F);
    runnerRegion9 = new Frame(runnerAtlas, 0.125F, 0.125F, 0.125F, 0.125F);
    runnerRegion10 = new Frame(runnerAtlas, 0.25F, 0.125F, 0.125F, 0.125F);
    runnerRegion11 = new Frame(runnerAtlas, 0.375F, 0.125F, 0.125F, 0.125F);
    runnerRegion12 = new Frame(runnerAtlas, 0.5F, 0.125F, 0.125F, 0.125F);
    runnerRegion13 = new Frame(runnerAtlas, 0.625F, 0.125F, 0.125F, 0.125F);
    runnerRegion14 = new Frame(runnerAtlas, 0.75F, 0.125F, 0.125F, 0.125F);
    runnerRegion15 = new Frame(runnerAtlas, 0.875F, 0.125F, 0.125F, 0.125F);
    runnerRegion16 = new Frame(runnerAtlas, 0.0F, 0.25F, 0.125F, 0.125F);
    runnerRegion17 = new Frame(runnerAtlas, 0.125F, 0.25F, 0.125F, 0.125F);
    runnerRegion18 = new Frame(runnerAtlas, 0.25F, 0.25F, 0.125F, 0.125F);
    runnerRegion19 = new Frame(runnerAtlas, 0.375F, 0.25F, 0.125F, 0.125F);
    runnerRegion20 = new Frame(runnerAtlas, 0.5F, 0.25F, 0.125F, 0.125F);
    runnerRegion21 = new Frame(runnerAtlas, 0.625F, 0.25F, 0.125F, 0.125F);
    runnerRegion22 = new Frame(runnerAtlas, 0.75F, 0.25F, 0.125F, 0.125F);
    runnerRegion23 = new Frame(runnerAtlas, 0.875F, 0.25F, 0.125F, 0.125F);
    runnerRegion24 = new Frame(runnerAtlas, 0.0F, 0.375F, 0.125F, 0.125F);
    runnerRegion25 = new Frame(runnerAtlas, 0.125F, 0.375F, 0.125F, 0.125F);
    runnerRegion26 = new Frame(runnerAtlas, 0.25F, 0.375F, 0.125F, 0.125F);
    runnerRegion27 = new Frame(runnerAtlas, 0.375F, 0.375F, 0.125F, 0.125F);
    runnerRegion28 = new Frame(runnerAtlas, 0.5F, 0.375F, 0.125F, 0.125F);
    runnerRegion29 = new Frame(runnerAtlas, 0.625F, 0.375F, 0.125F, 0.125F);
    runnerRegion30 = new Frame(runnerAtlas, 0.75F, 0.375F, 0.125F, 0.125F);
    runnerRegion31 = new Frame(runnerAtlas, 0.875F, 0.375F, 0.125F, 0.125F);
    runnerRegion32 = new Frame(runnerAtlas, 0.0F, 0.5F, 0.125F, 0.125F);
    runnerRegion33 = new Frame(runnerAtlas, 0.125F, 0.5F, 0.125F, 0.125F);
    runnerRegion34 = new Frame(runnerAtlas, 0.25F, 0.5F, 0.125F, 0.125F);
    runnerRegion35 = new Frame(runnerAtlas, 0.375F, 0.5F, 0.125F, 0.125F);
    runnerRegion36 = new Frame(runnerAtlas, 0.5F, 0.5F, 0.125F, 0.125F);
    runnerRegion37 = new Frame(runnerAtlas, 0.625F, 0.5F, 0.125F, 0.125F);
    runnerRegion38 = new Frame(runnerAtlas, 0.75F, 0.5F, 0.125F, 0.125F);
    runnerRegion39 = new Frame(runnerAtlas, 0.875F, 0.5F, 0.125F, 0.125F);
    runnerRegion40 = new Frame(runnerAtlas, 0.0F, 0.625F, 0.125F, 0.125F);
    runnerRegion41 = new Frame(runnerAtlas, 0.125F, 0.625F, 0.125F, 0.125F);
    runnerRegion42 = new Frame(runnerAtlas, 0.25F, 0.625F, 0.125F, 0.125F);
    runnerRegion43 = new Frame(runnerAtlas, 0.375F, 0.625F, 0.125F, 0.125F);
    runnerRegion44 = new Frame(runnerAtlas, 0.5F, 0.625F, 0.125F, 0.125F);
    runnerRegion45 = new Frame(runnerAtlas, 0.625F, 0.625F, 0.125F, 0.125F);
    runnerRegion46 = new Frame(runnerAtlas, 0.75F, 0.625F, 0.125F, 0.125F);
    runnerRegion47 = new Frame(runnerAtlas, 0.875F, 0.625F, 0.125F, 0.125F);
    runnerRegion48 = new Frame(runnerAtlas, 0.0F, 0.75F, 0.125F, 0.125F);
    runnerRegion49 = new Frame(runnerAtlas, 0.125F, 0.75F, 0.125F, 0.125F);
    runnerRegion50 = new Frame(runnerAtlas, 0.25F, 0.75F, 0.125F, 0.125F);
    runnerRegion51 = new Frame(runnerAtlas, 0.375F, 0.75F, 0.125F, 0.125F);
    runnerRegion52 = new Frame(runnerAtlas, 0.5F, 0.75F, 0.125F, 0.125F);
    runnerRegion53 = new Frame(runnerAtlas, 0.625F, 0.75F, 0.125F, 0.125F);
    // Regions 54 to 58 are half-size 0.062 cells in the last two columns of row y 0.75. Regions 54
    // to 57 run across at x 0.75, 0.812, 0.875 and 0.937, and 58 starts the lower half-row at y
    // 0.812. They become the score-tier sprites further down.
    runnerRegion54 = new Frame(runnerAtlas, 0.75F, 0.75F, 0.062F, 0.062F);
    runnerRegion55 = new Frame(runnerAtlas, 0.812F, 0.75F, 0.062F, 0.062F);
    runnerRegion56 = new Frame(runnerAtlas, 0.875F, 0.75F, 0.062F, 0.062F);
    runnerRegion57 = new Frame(runnerAtlas, 0.937F, 0.75F, 0.062F, 0.062F);
    runnerRegion58 = new Frame(runnerAtlas, 0.75F, 0.812F, 0.062F, 0.062F);
    // Frame order is 1, then 9 to 16, then 2 to 8, not region order, giving 16 frames; region 0 is
    // left out and used alone with its own offset. Run and idle pass the same 0.033333335 first
    // argument, a third of dive's 0.10000001.
    runAnimation =
        new FrameAnimation(0.033333335F,
          new Frame[] { runnerRegion1, runnerRegion9, runnerRegion10,
              runnerRegion11, runnerRegion12, runnerRegion13, runnerRegion14,
              runnerRegion15, runnerRegion16, runnerRegion2, runnerRegion3,
              runnerRegion4, runnerRegion5, runnerRegion6, runnerRegion7,
              runnerRegion8 });
    // Run, dive, idle and runnerRegion0 all get the same (3, 3) offset; changing one leaves the
    // others as they are.
    runAnimation.setOffset(3.0F, 3.0F);
    // Dive takes regions 29 to 34 and then 19 to 27, for 15 frames; region 28 is skipped.
    diveAnimation =
        new FrameAnimation(0.10000001F,
          new Frame[] { runnerRegion29, runnerRegion30, runnerRegion31,
              runnerRegion32, runnerRegion33, runnerRegion34, runnerRegion19,
              runnerRegion20, runnerRegion21, runnerRegion22, runnerRegion23,
              runnerRegion24, runnerRegion25, runnerRegion26, runnerRegion27 });
    // Only the dive animation sets mode to 1; run and idle keep FrameAnimation's default.
    diveAnimation.mode = 1;
    diveAnimation.setOffset(3.0F, 3.0F);
    // Idle takes 37, then 46 to 53, then 38 to 45, for 17 frames.
    idleAnimation =
        new FrameAnimation(0.033333335F,
          new Frame[] { runnerRegion37, runnerRegion46, runnerRegion47,
              runnerRegion48, runnerRegion49, runnerRegion50, runnerRegion51,
              runnerRegion52, runnerRegion53, runnerRegion38, runnerRegion39,
              runnerRegion40, runnerRegion41, runnerRegion42, runnerRegion43,
              runnerRegion44, runnerRegion45 });
    runnerRegion0.setOffset(3.0F, 3.0F);
    idleAnimation.setOffset(3.0F, 3.0F);
    // Menu atlas: region 0 spans y 0 to 0.5 at full width, 1 and 2 split the next quarter, 3 and 4
    // are 0.25 squares at y 0.75, and 5 to 10 are 0.125 cells to their right.
    menuAtlas = new Texture(game, "menu0.png");
    menuRegion0 = new Frame(menuAtlas, 0.0F, 0.0F, 1.0F, 0.5F);
    menuRegion1 = new Frame(menuAtlas, 0.0F, 0.5F, 0.5F, 0.25F);
    menuRegion2 = new Frame(menuAtlas, 0.5F, 0.5F, 0.5F, 0.25F);
    menuRegion3 = new Frame(menuAtlas, 0.0F, 0.75F, 0.25F, 0.25F);
    menuRegion4 = new Frame(menuAtlas, 0.25F, 0.75F, 0.25F, 0.25F);
    menuRegion5 = new Frame(menuAtlas, 0.5F, 0.75F, 0.125F, 0.125F);
    menuRegion6 = new Frame(menuAtlas, 0.625F, 0.75F, 0.125F, 0.125F);
    menuRegion7 = new Frame(menuAtlas, 0.75F, 0.75F, 0.125F, 0.125F);
    menuRegion8 = new Frame(menuAtlas, 0.875F, 0.75F, 0.125F, 0.125F);
    menuRegion9 = new Frame(menuAtlas, 0.5F, 0.875F, 0.125F, 0.125F);
    menuRegion10 = new Frame(menuAtlas, 0.625F, 0.875F, 0.125F, 0.125F);
    // Hud atlas: region 0 is a full-width strip at y 0, regions 1 to 7 are 0.25 squares, and 8 to
    // 13 are 0.25 by 0.125 pieces.
    hudAtlas = new Texture(game, "hud0.png");
    hudRegion0 = new Frame(hudAtlas, 0.0F, 0.0F, 1.0F, 0.25F);
    hudRegion1 = new Frame(hudAtlas, 0.0F, 0.25F, 0.25F, 0.25F);
    hudRegion2 = new Frame(hudAtlas, 0.25F, 0.25F, 0.25F, 0.25F);
    hudRegion3 = new Frame(hudAtlas, 0.5F, 0.25F, 0.25F, 0.25F);
    hudRegion4 = new Frame(hudAtlas, 0.75F, 0.25F, 0.25F, 0.25F);
    hudRegion5 = new Frame(hudAtlas, 0.0F, 0.5F, 0.25F, 0.25F);
    hudRegion6 = new Frame(hudAtlas, 0.25F, 0.5F, 0.25F, 0.25F);
    hudRegion7 = new Frame(hudAtlas, 0.5F, 0.5F, 0.25F, 0.25F);
    hudRegion8 = new Frame(hudAtlas, 0.75F, 0.5F, 0.25F, 0.125F);
    hudRegion9 = new Frame(hudAtlas, 0.75F, 0.625F, 0.25F, 0.125F);
    hudRegion10 = new Frame(hudAtlas, 0.0F, 0.75F, 0.25F, 0.125F);
    hudRegion11 = new Frame(hudAtlas, 0.25F, 0.75F, 0.25F, 0.125F);
    hudRegion12 = new Frame(hudAtlas, 0.5F, 0.75F, 0.25F, 0.125F);
    hudRegion13 = new Frame(hudAtlas, 0.75F, 0.75F, 0.25F, 0.125F);
    // Regions 14 to 23 are ten equal 0.062-wide cells across y 0.875, and regions 24 to 30 fill
    // the rest of that band in smaller pieces.
    hudRegion14 = new Frame(hudAtlas, 0.0F, 0.875F, 0.062F, 0.125F);
    hudRegion15 = new Frame(hudAtlas, 0.062F, 0.875F, 0.062F, 0.125F);
    hudRegion16 = new Frame(hudAtlas, 0.125F, 0.875F, 0.062F, 0.125F);
    hudRegion17 = new Frame(hudAtlas, 0.187F, 0.875F, 0.062F, 0.125F);
    hudRegion18 = new Frame(hudAtlas, 0.25F, 0.875F, 0.062F, 0.125F);
    hudRegion19 = new Frame(hudAtlas, 0.312F, 0.875F, 0.062F, 0.125F);
    hudRegion20 = new Frame(hudAtlas, 0.375F, 0.875F, 0.062F, 0.125F);
    hudRegion21 = new Frame(hudAtlas, 0.437F, 0.875F, 0.062F, 0.125F);
    hudRegion22 = new Frame(hudAtlas, 0.5F, 0.875F, 0.062F, 0.125F);
    hudRegion23 = new Frame(hudAtlas, 0.562F, 0.875F, 0.062F, 0.125F);
    hudRegion24 = new Frame(hudAtlas, 0.625F, 0.875F, 0.062F, 0.062F);
    hudRegion25 = new Frame(hudAtlas, 0.687F, 0.875F, 0.062F, 0.062F);
    hudRegion26 = new Frame(hudAtlas, 0.75F, 0.875F, 0.062F, 0.062F);
    hudRegion27 = new Frame(hudAtlas, 0.812F, 0.875F, 0.031F, 0.031F);
    hudRegion28 = new Frame(hudAtlas, 0.844F, 0.875F, 0.012F, 0.012F);
    hudRegion29 = new Frame(hudAtlas, 0.875F, 0.875F, 0.125F, 0.125F);
    hudRegion30 = new Frame(hudAtlas, 0.625F, 0.938F, 0.25F, 0.06F);
    // Digit glyph size scales with the surface width
    int surfaceWidth = game.getGraphics().glView.getWidth();
    // Glyph width is 3.2% of the surface width, and height is 1.4 times that. For a width of 800:
    // glyphWidth = round(25.6) = 26 and glyphHeight = round(36.4) = 36.
    int glyphWidth = (int) Math.round(0.032 * surfaceWidth);
    int glyphHeight = (int) Math.round(1.4 * glyphWidth);
    // Index i holds hudRegion(14 + i), so index 0 is hudRegion14 and index 9 is hudRegion23; both
    // fonts share this one array.
    Frame[] digitGlyphs =
        { hudRegion14, hudRegion15, hudRegion16, hudRegion17, hudRegion18,
          hudRegion19, hudRegion20, hudRegion21, hudRegion22, hudRegion23 };
    digitFontLarge = new DigitFont(digitGlyphs, glyphWidth, glyphHeight);
    // Multiplying before dividing keeps integer precision: with the 800-wide example, 26 * 2 / 3 =
    // 17 and 36 * 2 / 3 = 24, whereas 26 / 3 * 2 would give 16. A width of 0 gives 0 for every
    // size.
    digitFontSmall = new DigitFont(digitGlyphs, glyphWidth * 2 / 3, glyphHeight * 2 / 3);
    // The four atlases are created together before their frames are cut.
    backgroundAtlas = new Texture(game, "background0.png");
    platformAtlas = new Texture(game, "platforms0.png");
    batAtlas = new Texture(game, "bats0.png");
    mountainAtlas = new Texture(game, "mountains0.png");
    // The background takes the whole texture; the mountain atlas splits into four 0.5 quadrants,
    // numbered across and then down.
    backgroundRegion = new Frame(backgroundAtlas, 0.0F, 0.0F, 1.0F, 1.0F);
    mountainRegion0 = new Frame(mountainAtlas, 0.0F, 0.0F, 0.5F, 0.5F);
    mountainRegion1 = new Frame(mountainAtlas, 0.5F, 0.0F, 0.5F, 0.5F);
    mountainRegion2 = new Frame(mountainAtlas, 0.0F, 0.5F, 0.5F, 0.5F);
    mountainRegion3 = new Frame(mountainAtlas, 0.5F, 0.5F, 0.5F, 0.5F);
    // The bat frames below and the reload list both use this second bats0.png Texture object; the
    // first one is freed.
    batAtlas.dispose();
    batAtlas = new Texture(game, "bats0.png");
    // Bat frames form two columns of 0.5 by 0.25 cells over three rows, y 0 to 0.75; nothing here
    // uses the last quarter.
    batRegion0 = new Frame(batAtlas, 0.0F, 0.0F, 0.5F, 0.25F);
    batRegion1 = new Frame(batAtlas, 0.5F, 0.0F, 0.5F, 0.25F);
    batRegion2 = new Frame(batAtlas, 0.0F, 0.25F, 0.5F, 0.25F);
    batRegion3 = new Frame(batAtlas, 0.5F, 0.25F, 0.5F, 0.25F);
    batRegion4 = new Frame(batAtlas, 0.0F, 0.5F, 0.5F, 0.25F);
    batRegion5 = new Frame(batAtlas, 0.5F, 0.5F, 0.5F, 0.25F);
    // Platform frames do not follow a grid in index order: 9 and 10 sit at y 0.375, between region
    // 2 (y 0.25) and region 5 (y 0.5), and 12 and 13 are tall 0.125 by 0.25 cells.
    platformRegion0 = new Frame(platformAtlas, 0.0F, 0.0F, 0.5F, 0.25F);
    platformRegion1 = new Frame(platformAtlas, 0.5F, 0.0F, 0.5F, 0.25F);
    platformRegion2 = new Frame(platformAtlas, 0.0F, 0.25F, 0.5F, 0.125F);
    platformRegion3 = new Frame(platformAtlas, 0.5F, 0.25F, 0.25F, 0.25F);
    platformRegion4 = new Frame(platformAtlas, 0.75F, 0.25F, 0.25F, 0.25F);
    platformRegion5 = new Frame(platformAtlas, 0.0F, 0.5F, 0.25F, 0.25F);
    platformRegion6 = new Frame(platformAtlas, 0.25F, 0.5F, 0.25F, 0.25F);
    platformRegion7 = new Frame(platformAtlas, 0.5F, 0.5F, 0.25F, 0.25F);
    platformRegion8 = new Frame(platformAtlas, 0.75F, 0.5F, 0.25F, 0.25F);
    platformRegion9 = new Frame(platformAtlas, 0.0F, 0.375F, 0.25F, 0.125F);
    platformRegion10 = new Frame(platformAtlas, 0.25F, 0.375F, 0.25F, 0.125F);
    platformRegion11 = new Frame(platformAtlas, 0.0F, 0.75F, 0.25F, 0.125F);
    platformRegion12 = new Frame(platformAtlas, 0.25F, 0.75F, 0.125F, 0.25F);
    platformRegion13 = new Frame(platformAtlas, 0.375F, 0.75F, 0.125F, 0.25F);
    platformRegion14 = new Frame(platformAtlas, 0.5F, 0.75F, 0.125F, 0.125F);
    platformRegion15 = new Frame(platformAtlas, 0.625F, 0.75F, 0.062F, 0.125F);
    platformRegion16 = new Frame(platformAtlas, 0.687F, 0.75F, 0.062F, 0.062F);
    platformRegion17 = new Frame(platformAtlas, 0.75F, 0.75F, 0.062F, 0.062F);
    platformRegion18 = new Frame(platformAtlas, 0.812F, 0.75F, 0.062F, 0.062F);
    platformRegion19 = new Frame(platformAtlas, 0.875F, 0.75F, 0.062F, 0.062F);
    platformRegion20 = new Frame(platformAtlas, 0.937F, 0.75F, 0.062F, 0.031F);
    // Among the platform frames, only region 1 gets an offset.
    platformRegion1.setOffset(7.5F, 3.75F);
    // A fresh map is made on each call, so a repeated load() drops earlier entries. The tiers
    // match the keys of RandomPicker.scoreValues.
    scoreSprites = new HashMap();
    scoreSprites.put(ScoreTier.HUNDRED, runnerRegion54);
    scoreSprites.put(ScoreTier.TWO_HUNDRED, runnerRegion55);
    scoreSprites.put(ScoreTier.THREE_HUNDRED, runnerRegion56);
    scoreSprites.put(ScoreTier.FOUR_HUNDRED, runnerRegion57);
    scoreSprites.put(ScoreTier.FIVE_HUNDRED, runnerRegion58);
    // Audio comes after all frames; loadAudio also sets currentMusic to the opening track.
    loadAudio(game);
    // Seven atlases are added to a list created with capacity 6; ArrayList grows past it, so all
    // seven are kept.
    loadedTextures = new ArrayList(6);
    loadedTextures.add(backgroundAtlas);
    loadedTextures.add(runnerAtlas);
    loadedTextures.add(batAtlas);
    loadedTextures.add(hudAtlas);
    loadedTextures.add(platformAtlas);
    loadedTextures.add(mountainAtlas);
    loadedTextures.add(menuAtlas);
  }
  
  private static void loadAudio(GLGame game)
  {
    // Each track gets its own completion listener: the opening one calls switchToMiddleMusic, and
    // the middle one does nothing.
    openingMusic =
        game.getAudio().newMusic(openingMusicFile,
          openingMusicListener);
    middleMusic =
        game.getAudio().newMusic(middleMusicFile, middleMusicListener);
    // currentMusic must be set before the volume update below, which reads it.
    currentMusic = openingMusic;
    // The sound preference sets the volume: 0.15 or 0.
    currentMusic.setPaused(false);
    updateMusicVolume();
    deathSound = game.getAudio().newSound("death.ogg");
    bonusSound = game.getAudio().newSound("bonus.ogg");
    clickSound = game.getAudio().newSound("click.ogg");
    diveSound = game.getAudio().newSound("dive.ogg");
    diveSoundCopy = game.getAudio().newSound("dive.ogg");
    skullSound = game.getAudio().newSound("skull.ogg");
    beesSound = game.getAudio().newSound("bees.ogg");
    handSound = game.getAudio().newSound("hand3.ogg");
    deathAngelSound = game.getAudio().newSound("death_angel.ogg");
    scarySpeechSound = game.getAudio().newSound("scary_speech.ogg");
    swampSound = game.getAudio().newSound("swamp.ogg");
    grimReaperSound = game.getAudio().newSound("GrimReaperShort.ogg");
    doorCloseSound = game.getAudio().newSound("doorCloseForMessage.ogg");
    // Loads ouch1.ogg to ouch6.ogg: index i reads the file numbered i + 1, so i = 0 loads
    // ouch1.ogg. The return at i = 6 also ends loadAudio, so no code can follow this loop.
    for (int i = 0;; i++)
    {
      if (i >= ouchSounds.length) return;
      ouchSounds[i] = game.getAudio().newSound("ouch" + (i + 1) + ".ogg");
    }
  }
  
  /**
   * Calls reload on each listed texture in list order. load() must have run first. The splash
   * atlas is reloaded only through reloadSplash.
   */
  public static void reloadTextures()
  {
    // With the list built in load(), the order is background, runner, bat, hud, platform,
    // mountain, menu.
    for (int i = 0;; i++)
    {
      if (i >= loadedTextures.size()) return;
      ((Texture) loadedTextures.get(i)).reload();
    }
  }
  
  /**
   * Reads the sound preference on every call, so a changed setting applies to the next sound.
   */
  public static void playSound(Sound sound)
  {
    if (!AppPreferences.isSoundEnabled()) return;
    sound.play();
  }
  
  public static void onPause()
  {
  }
  
  public static void onResume()
  {
  }
  
  /**
   * Acts on whichever track currentMusic holds; load() must have run, or currentMusic is null.
   */
  public static void pauseMusic()
  {
    currentMusic.pause();
  }
  
  /**
   * Refreshes the volume before resuming, so a sound setting changed while paused applies on
   * resume. Once the track reports finished, nothing happens; since the middle track's listener
   * switches nothing, no further track follows it.
   */
  public static void startMusic()
  {
    if (!currentMusic.isFinished())
    {
      updateMusicVolume();
      currentMusic.resume();
    }
  }
  
  /**
   * Called from the opening track's completion listener. setPaused(true) comes before startMusic,
   * so startMusic's update and resume run after it.
   */
  public static void switchToMiddleMusic()
  {
    currentMusic = middleMusic;
    currentMusic.setPaused(true);
    startMusic();
  }
  
  /**
   * Separate from load(). The splash texture is not in the reload list and is refreshed only by
   * reloadSplash.
   */
  public static void loadSplash(GLGame game)
  {
    // The full region covers the whole splash texture; the tiny one covers fractions 0 to 0.01 in
    // both directions.
    splashAtlas = new Texture(game, "splash.png");
    splashFullRegion = new Frame(splashAtlas, 0.0F, 0.0F, 1.0F, 1.0F);
    splashTinyRegion = new Frame(splashAtlas, 0.0F, 0.0F, 0.01F, 0.01F);
  }
  
  /**
   * Needs loadSplash to have run, or splashAtlas is null.
   */
  public static void reloadSplash()
  {
    splashAtlas.reload();
  }
  
  /**
   * Sets only currentMusic; the other track gets its volume once it becomes current and startMusic
   * calls this method.
   */
  public static void updateMusicVolume()
  {
    float volume = 0.0F;
    if (AppPreferences.isSoundEnabled()) volume = 0.15F;
    currentMusic.update(volume);
  }
}
