/*
 * Picks random enum constants from the application's shared Random, uniformly or by weight, and
 * holds the point value of each nonzero score tier.
 */
package unnamed;

import com.zalvizo.horrorrun.game.HorrorRunApplication;

import java.util.HashMap;

public final class RandomPicker
{
  /**
   * ZERO has no entry, so get(ZERO) returns null.
   */
  public static final HashMap scoreValues;
  
  static
  {
    scoreValues = new HashMap();
    scoreValues.put(ScoreTier.FIVE_HUNDRED, 500);
    scoreValues.put(ScoreTier.FOUR_HUNDRED, 400);
    scoreValues.put(ScoreTier.HUNDRED, 100);
    scoreValues.put(ScoreTier.THREE_HUNDRED, 300);
    scoreValues.put(ScoreTier.TWO_HUNDRED, 200);
  }
  
  /**
   * Picks uniformly. enumClass must be an enum with at least one constant; otherwise
   * getEnumConstants gives null or nextInt(0) throws.
   */
  public static Enum randomEnum(Class enumClass)
  {
    return ((Enum[]) enumClass.getEnumConstants())[HorrorRunApplication.getRandom()
        .nextInt(enumClass.getEnumConstants().length)];
  }
  
  /**
   * weights[i] belongs to constant i; a length mismatch returns constant 0. Example: weights {1,
   * 3} give a total of 4; a roll of 2.5 fails 2.5 < 1, then passes 2.5 < 3 + 1, picking index 1.
   */
  public static Enum weightedRandomEnum(Class enumClass, float[] weights)
  {
    float cumulative = 0.0F;
    int chosen = 0;
    if (enumClass.getEnumConstants().length == weights.length)
    {
      float total = 0.0F;
      for (int i = 0; i < weights.length; i++)
        total += weights[i];
      float roll = total * HorrorRunApplication.getRandom().nextFloat();
      for (int k = 0; k < weights.length; k++)
      {
        if (roll < weights[k] + cumulative)
        {
          chosen = k;
          break;
        }
        cumulative += weights[k];
      }
    }
    return ((Enum[]) enumClass.getEnumConstants())[chosen];
  }
}
