/*
 * Tier FIVE_HUNDRED item using runnerRegion28. Its start is ScoreItem.randomPosition(offsets) plus
 * the origin, with offsets ±1.07 and ±1.67.
 */
package unnamed;

public final class ScoreItem500 extends ScoreItem
{
    private static final float[] offsets = {-1.0714285f, 1.0714285f, -1.6714286f, 1.6714286f};

    private static final ScoreTier scoreType = ScoreTier.FIVE_HUNDRED;

    public ScoreItem500(Vector2 origin)
    {
        super(ScoreItem.randomPosition(offsets).plus(origin), GameAssets.runnerRegion28, scoreType);
    }
}
