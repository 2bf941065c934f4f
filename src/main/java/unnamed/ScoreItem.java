package unnamed;

import com.zalvizo.horrorrun.game.HorrorRunApplication;

/**
 * Collectible that bobs until collect is called, then switches to a score sprite and a spin
 * motion.
 */
public abstract class ScoreItem extends Particle {
    private static float ratio = 0.5f;
    /**
     * With ratio 0.5 this is 2.
     */
    public static float inverseRatio = 1.0f / ratio;

    public static float moveSpeed = 2.142857f;
    public static float glideSpeed = 1.4999999f;

    public static float frameDuration = 60.0f;

    private float idleAccel = 2.142857f;
    private float idleDrag = 2.142857f;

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

        animator = new DriftFrame((Frame) GameAssets.scoreSprites.get(scoreType), frameDuration);

        // A random age offset in [0, 2) keeps items from bobbing in step.
        age += HorrorRunApplication.getRandom().nextFloat() * (1.0f / ratio);
        scale = 1f;

        bobbing = new BobbingMotion(new Vector2(0, 0.6f), new Vector2(0, ratio), this.origin, origin, age);

        spinMotion = new PathMove(new Vector2(0, 4f), this.origin, origin, age);

        activeMotion = bobbing;
    }

    @Override
    public final float getRadius() {
        return currentFrame().alphaAt(elapsed);
    }

    @Override
    public final void setAlpha(int alpha) {
        currentFrame().alpha = alpha;
    }

    /**
     * Swaps size, frame source and motion to the collected look, and returns the points for this
     * tier.
     */
    public final int collect()
    {
        halfHeight = glideSpeed;
        halfWidth = moveSpeed;


        animator.setOffset(moveSpeed, glideSpeed);

        frameSource = animator;

        animator.drift = elapsed;

        activeMotion = spinMotion;

        // The spin starts from the current age.
        spinMotion.startTime = age;

        return (Integer) RandomPicker.scoreValues.get(scoreType);
    }

    @Override
    public final void reset()
    {
        super.reset();
        halfHeight = idleDrag;
        halfWidth = idleAccel;
        activeMotion = bobbing;

        animator.reset();
        frameSource = animation;
    }

    @Override
    protected final void onUpdate() {
        activeMotion.update(age);
    }
}
