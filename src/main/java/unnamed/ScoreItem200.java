/*
 * Tier TWO_HUNDRED item using runnerRegion18. Its start is ScoreItem.randomPosition(offsets) plus
 * the origin, with every offset ±1.07.
 */
package unnamed;

public final class ScoreItem200 extends ScoreItem
{
    private static final float[] offsets = {-1.0714285f, 1.0714285f, -1.0714285f, 1.0714285f};

    private static final ScoreTier scoreType = ScoreTier.TWO_HUNDRED;

    public ScoreItem200(Vector2 origin)
    {
        super(ScoreItem.randomPosition(offsets).plus(origin), GameAssets.runnerRegion18, scoreType);
    }
}
