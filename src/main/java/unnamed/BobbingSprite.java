/*
 * A body particle and a head child swing sideways on a sine of age. The head fades with its
 * distance from the centre, and a sound plays on each swing into the negative side.
 */
package unnamed;

import java.util.ArrayList;

public final class BobbingSprite extends Particle
{
	private static final float[] OFFSETS={-297/100f,297/100f,-1.5f,1.5f};

	private Particle head;
	private float lastSin=0f;

	public BobbingSprite(Vector2 start)
	{
		// Takes only the x of a position drawn from OFFSETS and lifts y by 1.14.
		super(start.plus(ScoreItem.randomPosition(OFFSETS).x,114f/100f),false,true);
		children=new ArrayList(2);		
		children.add(new Particle(position,219f/100f,300f/100f,GameAssets.platformRegion6,true,false));
		head=new Particle(new Vector2(origin.x+-0.73803f,origin.y+0.30000007f),0.5694f,0.5694f, GameAssets.platformRegion20, true,false);		
		children.add(head);
	}

	@Override
	protected final void onUpdate()
	{
		float sineWave=(float)Math.sin(this.age*3.14d);		
		float amount;
		if(sineWave<0f)
		{
			// The negative half swings the full 1.875 and the positive half only 0.9375; a change
			// of sign from positive to negative plays the sound once per cycle.
			amount=sineWave*(3.75f/2f);
			if(this.lastSin>0f)
			{
				this.playSound(GameAssets.skullSound);
			}
			this.lastSin=sineWave;			
		}
		else
		{
			amount=sineWave*(3.75f/2f/2f);
			this.lastSin=sineWave;
		}
		this.position.set(origin.x+amount,origin.y);
		this.head.getPosition().set(origin.x+amount+-0.73803f,origin.y+0.30000007f);
		// Alpha is the offset's share of 1.875: the left peak gives 255 and the right peak gives
		// about 128.
		this.head.setAlpha(Math.round(Math.abs(amount)/(3.75f/2f)*255));
	}
}
