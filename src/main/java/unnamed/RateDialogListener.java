/*
 * Handles the rating dialog's click: stores userRated as true, then asks the given activity to
 * open the store listing through a VIEW intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.zalvizo.horrorrun.game.HorrorRunApplication;

final class RateDialogListener
  implements DialogInterface.OnClickListener
{
  final GameActivity activity;
  
  RateDialogListener(GameActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Both which and dialog are ignored, so any button that uses this listener sets the flag.
    PreferenceManager
      .getDefaultSharedPreferences(HorrorRunApplication.getContext()).edit()
      .putBoolean("userRated", true).commit();
    Intent intent =
      new Intent("android.intent.action.VIEW");
    intent.setData(Uri
      .parse("market://details?id=com.example.horrorrun"));
    try
    {
      this.activity.startActivity(intent);
    }
    catch (ActivityNotFoundException e)
    {
      // No store app: the flag stays set and the game goes on.
    }
  }
}
