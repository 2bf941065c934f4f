/*
 * Runs the runner as a state machine over PlayerState. Input only queues an action, and update
 * acts on it. Each update either applies a pending lose or accelerates, caps speed and runs the
 * current state's branch. It then clears pendingAction, so only the last action queued before an
 * update counts, and an action the state ignores is lost. jump, run and dive each set the state,
 * animation, box height and vertical speed together, and flash adds a separate 1.5 s blink through
 * alpha.
 */
package unnamed;

import com.zalvizo.horrorrun.game.HorrorRunApplication;

public final class Player extends MovingSprite {

	private float flashTimer;
	private PlayerState pendingAction = null;

	private boolean flashing = false;

	private PlayerState state = PlayerState.RUN;

	private final float groundY;

	private float gravity;

	// A scripted player (the tutorial's) keeps its start speed.
	private boolean scripted;

	public Player(float gravity)
	{
		super(new Vector2(8f, 5.05f), new Vector2(8.0f, 0.0f), new Vector2(0.03f, 0));

		frameSource = GameAssets.runAnimation;

		// The ground y, 5.05, is the same as the start y.
		groundY = 5.05f;

		elapsed = 0;

		this.gravity = gravity;
	}

	@Override
	public final void update(float delta)
	{
		// Motion integrates over twice the frame time, while elapsed and flashTimer count the real
		// delta, so a roll's 1.1 s limit is in real seconds.
		float d2 = delta * 2.0f;

		// Checked before the state switch, so losing interrupts any state. Zeroing velocity makes
		// the LOSE branch fall from rest with no sideways motion.
		if (pendingAction == PlayerState.LOSE)
		{
			playRandomSound();
			state = PlayerState.LOSE;
			frameSource = GameAssets.diveAnimation;


			elapsed = 0;
			velocity.set(0, 0);
		} else {

			float dv = d2 * acceleration.x;

			if (!scripted)
				velocity.add(dv, 0);
			// The cap is 1.7 × maxVelocity.x. DIVE is exempt, so dive's +8 boost is kept until
			// landing removes it.
			if (state != PlayerState.DIVE && velocity.x >= maxVelocity.x * 1.7f)
			{
				velocity.set(maxVelocity.x * 1.7f, velocity.y);
			}

			switch (state) {
				case RUN: {
					position.add(velocity.x * d2, velocity.y * d2);

					if (pendingAction == PlayerState.JUMP) {
						jump();
						pendingAction = null;
					} else if (pendingAction == PlayerState.ROLL) {
						state = PlayerState.ROLL;
						frameSource = GameAssets.idleAnimation;
						elapsed = 0;
						boxHeight = 1.5f;
						adjustPosition(boxHeight);

						pendingAction = null;
					}
				}
				break;

				case JUMP: {

					// velocity.y starts at +8.5 and a landing needs y below groundY, so gravity
					// must be negative for a jump to end.
					float dy = gravity * (d2);

					velocity.add(0, dy);

					position.add(velocity.x * d2, velocity.y * d2);

					if (position.y < groundY) {
						position.y = groundY;
						run();
					}

					if (pendingAction == PlayerState.ROLL) {
						dive();

						pendingAction = null;
					} else if (pendingAction == PlayerState.JUMP) {
						playSound(GameAssets.diveSoundCopy);
						state = PlayerState.DOUBLE_JUMP;
						frameSource = GameAssets.runnerRegion0;
						// Sets the speed rather than adding to it, so the second jump's height
						// does not depend on how fast the player was falling.
						velocity.y = 8.5f;
						elapsed = 0;
						adjustPosition(2.25f);

						pendingAction = null;
					}
				}
				break;


				case DOUBLE_JUMP: {
					float dy = gravity * (d2);

					velocity.add(0, dy);

					position.add(velocity.x * d2, velocity.y * d2);

					if (position.y < groundY) {
						position.y = groundY;
						run();
					}
					if (pendingAction == PlayerState.ROLL) {
						dive();

						pendingAction = null;
					}
				}

				break;

				case ROLL: {
					position.add(velocity.x * d2, velocity.y * d2);

					if (pendingAction == PlayerState.JUMP) {
						jump();

						pendingAction = null;
					} else if (elapsed > 1.1f) {
						run();
					}
				}
				break;

				case DIVE:
				{
					float dy = gravity * (d2);
					velocity.add(0, dy);
					position.add(velocity.x * d2, velocity.y * d2);

					if (position.y < groundY) {
						// Removes the 8 that dive() added; for example, 12 becomes 20 during the
						// dive and 12 again on landing, plus any acceleration in between.
						velocity.add(-8.0f, 0);
						position.y = groundY;
						run();
					}
				}
				break;

				case LOSE:
					if (position.y <= groundY) {
						position.y = groundY;
					} else {
						float dy = gravity * d2;
						velocity.add(0, dy);
						position.add(0, velocity.y * d2);
					}
					break;
			}
		}

		elapsed += delta;

		pendingAction = null;

		if (flashing) {

			flashTimer += delta;

			if (flashTimer > 1.5f) {
				setAlpha(255);
				flashTimer = 0;
				flashing = false;
			} else {
				// A 5 Hz cosine mapped to alpha 0 to 254: 254 at t = 0 and 0 at about t = 0.1 s.
				// After 1.5 s, alpha is restored to 255.
				setAlpha((int) Math.round(127.0 * Math.cos(flashTimer * 2.0f * 3.14 * 5.0)) + 127);
			}
		}



	}

	public final void flash(boolean playSound)
	{
		if (playSound)
		{
			playRandomSound();
		}

		flashing = true;
		flashTimer = 0;
	}

	private void playRandomSound()
	{
		playSound(GameAssets.ouchSounds[HorrorRunApplication.getRandom().nextInt(GameAssets.ouchSounds.length)]);
	}

	public final void startFlash() {
		flash(true);

	}

	public final void queueJump()
	{
		pendingAction = PlayerState.JUMP;
	}

	public final void queueRoll() {
		pendingAction = PlayerState.ROLL;
	}

	public static void onStart()
	{
	}

	private void jump()
	{
		playSound(GameAssets.diveSoundCopy);
		state = PlayerState.JUMP;
		frameSource = GameAssets.runnerRegion0;
		elapsed = 0;
		velocity.add(0, 8.5f);
		boxHeight = 2.25f;
		adjustPosition(2.25f);
	}

	private void run() {
		velocity.y = 0;
		state = PlayerState.RUN;
		frameSource = GameAssets.runAnimation;
		elapsed = 0;
		boxHeight = 3.0f;
		adjustPosition(3.0f);
	}

	private void dive() {
		playSound(GameAssets.diveSound);
		state = PlayerState.DIVE;
		frameSource = GameAssets.idleAnimation;
		velocity.set(velocity.x + 8.0f, 4.5f);
		elapsed = 0;
		boxHeight = 1.5f;
		adjustPosition(boxHeight);
	}

	// shifts the position by half the difference between the given and the current half height
	private void adjustPosition(float newBoxHeight)
	{
		position.set(position.x, position.y + ((newBoxHeight - boxHeight)/2));
	}

	public final PlayerState getState() {
		return state;
	}

	/**
	 * Returns the velocity field itself, so a caller that changes it changes the player's motion.
	 */
	public final Vector2 getHitbox() {
		return velocity;
	}

	public final void queueLose() {
		pendingAction = PlayerState.LOSE;
	}


	public final boolean isFlashing() {
		return flashing;
	}

	public final void setScripted(boolean scripted) {
		this.scripted = scripted;
	}
}
