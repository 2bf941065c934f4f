/*
 * Right-side indicator whose size pulses about its centre. Each update scales the size it was
 * built with by a cosine of the owning GameScreen's elapsedTime, then shifts the position by half
 * the size change so the centre stays fixed.
 */
package unnamed;

final class PulseRightButton extends AnimatedSprite  {
    final GameScreen screen;
    PulseRightButton(GameScreen gameScreen, Rectangle rectangle, FrameSource f) {
        super(rectangle, f);
        // The base size is kept apart from bounds so the scaling never compounds from frame to
        // frame.
        baseWidth=rectangle.width;
        baseHeight=rectangle.height;
        this.screen=gameScreen;
    }

    @Override
    public final void update(float deltaTime) {
        super.update(deltaTime);

        //pulse the indicator size around its center
        float scale=1.0f+((float)Math.cos(screen.elapsedTime * PULSE_SPEED) / 200.0f);

        // Same pulse as PulseLeftButton: scale 0.995..1.005 about every 0.26 s.
        final float w=bounds.width;
        final float h=bounds.height;

        bounds.height=baseHeight*scale;
        bounds.width=baseWidth*scale;

        // Example: a width change from 240 to 241.2 moves x back by 0.6.
        bounds.position.sub((bounds.width - w) / 2.0f, (bounds.height - h) / 2.0f);
    }

    private static final float PULSE_SPEED=24.0f;
    private final float baseWidth, baseHeight;
}
