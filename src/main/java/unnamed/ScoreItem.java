/*
 * Collectible that bobs in place until collect is called. It then shrinks its box, switches to a
 * drifting score frame and a second motion, and returns the points for its tier. reset restores
 * the idle size, frame and bobbing, so an item can be reused.
 */
package unnamed;

import com.zalvizo.horrorrun.game.HorrorRunApplication;

public abstract class ScoreItem extends Particle {
    private static float bobFrequency = 0.5f;
    /**
     * With bobFrequency 0.5 this is 2.
     */
    public static float bobPeriod = 1.0f / bobFrequency;

    public static float collectedWidth = 2.142857f;
    public static float collectedHeight = 1.4999999f;

    public static float fadeSpeed = 60.0f;

    private float idleWidth = 2.142857f;
    private float idleHeight = 2.142857f;

    private final FrameSource animation;
    private final ScoreTier scoreType;

    private DriftFrame animator;

    private final BobbingMotion bobbing;
    private final PathMove spinMotion;

    private Motion activeMotion;

    public ScoreItem(Vector2 origin, FrameSource animation, ScoreTier scoreType)
    {
        super(origin, 2.142857f, 2.142857f, animation, true, true);

        this.animation = animation;
        this.scoreType = scoreType;

        sound = GameAssets.bonusSound;

        animator = new DriftFrame((Frame) GameAssets.scoreSprites.get(scoreType), fadeSpeed);

        // Random phase of 0 to 2 (one bob period), so items do not bob in step.
        age += HorrorRunApplication.getRandom().nextFloat() * bobPeriod;
        scale = 1f;

        bobbing = new BobbingMotion(new Vector2(0, 0.6f), new Vector2(0, bobFrequency), this.origin, origin, age);

        spinMotion = new PathMove(new Vector2(0, 4f), this.origin, origin, age);

        activeMotion = bobbing;
    }

    @Override
    public final float getAlpha() {
        // Alpha comes from the current frame at elapsed, which lets the drift frame fade over
        // time.
        return currentFrame().alphaAt(elapsed);
    }

    @Override
    public final void setAlpha(int alpha) {
        currentFrame().alpha = alpha;
    }

    public final int collect()
    {
        boxHeight = collectedHeight;
        boxWidth = collectedWidth;


        animator.setOffset(collectedWidth, collectedHeight);

        frameSource = animator;

        // Anchors the drift at the moment of collection, so the fade starts from there.
        animator.drift = elapsed;

        activeMotion = spinMotion;

        // Starts the second motion from the current age instead of its construction age.
        spinMotion.startTime = age;

        // The point value is looked up by tier in RandomPicker.scoreValues and unboxed.
        return (Integer) RandomPicker.scoreValues.get(scoreType);
    }

    @Override
    public final void reset()
    {
        super.reset();
        boxHeight = idleHeight;
        boxWidth = idleWidth;
        activeMotion = bobbing;

        animator.reset();
        frameSource = animation;
    }

    @Override
    protected final void onUpdate() {
        // Only the active motion is advanced: bobbing before collection, spinMotion after.
        activeMotion.update(age);
    }
}
