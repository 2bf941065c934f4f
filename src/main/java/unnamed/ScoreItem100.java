/*
 * A hundred-tier score item placed at a random offset drawn from OFFSETS around the given
 * position.
 */
package unnamed;

public final class ScoreItem100 extends ScoreItem
{
	private static final float[] OFFSETS={-15/14f,15/14f,-1.6714286f,1.6714286f};
	private static final ScoreTier TIER=ScoreTier.HUNDRED;
	public ScoreItem100(Vector2 position)
	{
		super(randomPosition(OFFSETS).plus(position),GameAssets.runnerRegion36, TIER);		
	}
}
