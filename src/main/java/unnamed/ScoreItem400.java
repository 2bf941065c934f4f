/*
 * Tier FOUR_HUNDRED item using runnerRegion35. Its start is ScoreItem.randomPosition(offsets) plus
 * the origin, with offsets ±1.07 and ±1.67.
 */
package unnamed;

public final class ScoreItem400 extends ScoreItem
{
    private static final float[] offsets = {-1.0714285f, 1.0714285f, -1.6714286f, 1.6714286f};

    private static final ScoreTier scoreType = ScoreTier.FOUR_HUNDRED;

    public ScoreItem400(Vector2 origin)
    {
        super(ScoreItem.randomPosition(offsets).plus(origin), GameAssets.runnerRegion35, scoreType);
    }
}
