/*
 * Tier THREE_HUNDRED item using runnerRegion17. Its start is ScoreItem.randomPosition(offsets)
 * plus the origin, with offsets ±1.07 and ±1.67.
 */
package unnamed;

public final class ScoreItem300 extends ScoreItem
{
    private static final float[] offsets = {-1.0714285f, 1.0714285f, -1.6714286f, 1.6714286f};

    private static final ScoreTier scoreType = ScoreTier.THREE_HUNDRED;

    public ScoreItem300(Vector2 origin)
    {
        super(ScoreItem.randomPosition(offsets).plus(origin), GameAssets.runnerRegion17, scoreType);
    }
}
