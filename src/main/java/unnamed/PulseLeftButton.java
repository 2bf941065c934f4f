package unnamed;

final class PulseLeftButton extends AnimatedSprite {
    final GameScreen screen;

    PulseLeftButton(GameScreen gameScreen, Rectangle rectangle, FrameSource f) {
        super(rectangle, f);
        baseWidth=rectangle.width;
        baseHeight=rectangle.height;

        this.screen=gameScreen;
    }

    @Override
    public final void update(float deltaTime) {
        super.update(deltaTime);

        //pulse the indicator size around its center
        float scale=1.0f+((float)Math.cos(screen.elapsedTime * PULSE_SPEED) / 200.0f);

        // scale stays within 0.995..1.005 of the size the button was made with. At 24 rad/s the
        // cycle is about 0.26 s.
        final float w=bounds.width;
        final float h=bounds.height;

        bounds.height=baseHeight*scale;
        bounds.width=baseWidth*scale;

        // Shifts by half the size change so the center stays put.
        bounds.position.sub((bounds.width - w) / 2.0f, (bounds.height - h) / 2.0f);
    }

    private static final float PULSE_SPEED=24.0f;
    private final float baseWidth, baseHeight;
}
