/*
 * Draws strings of decimal digits from ten glyph frames, one per digit, placed left to right at a
 * fixed step.
 */
package unnamed;

public final class DigitFont
{
  private final Frame[] glyphs;
  private final int glyphHeight;
  public final int spacing;

  public DigitFont(Frame[] frames, int spacing, int glyphHeight)
  {
    // Exactly ten frames are required, and index i must hold the glyph for digit i.
    if ((frames == null) || (frames.length != 10))
      throw new IllegalArgumentException();
    glyphs = new Frame[10];
    for (int i = 0; i < 10; i++)
      glyphs[i] = frames[i];
    this.spacing = spacing;
    this.glyphHeight = glyphHeight;
  }

  public final void drawDigits(SpriteBatch spriteBatch, char[] digits, float startX, float startY, int length)
  {
    // only draws when the first length chars are all digits
    boolean allDigits;
    if ((digits != null) && (digits.length != 0))
    {
      int j = 0;
      while (true)
      {
        if (j >= length)
        {
          allDigits = true;
          break;
        }
        char digit = digits[j];
        if ((digit < '0') || (digit > '9'))
        {
          allDigits = false;
          break;
        }
        j++;
      }
    }
    else
    {
      allDigits = false;
    }
    if (allDigits)
      for (int k = 0; k < length; k++)
      {
        // x is the glyph centre and moves by spacing for each digit: "407" drawn from x 10 with
        // spacing 8 places its glyphs at 10, 18 and 26.
        Frame glyph = glyphs[(digits[k] - '0')];
        spriteBatch.draw(startX, startY, spacing, glyphHeight, glyph);
        startX += spacing;
      }
  }
}
