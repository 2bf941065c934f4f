/*
 * Turns random enum picks into concrete level objects. Scenery and treasures are drawn using fixed
 * weight tables and enemies with an unweighted pick. Each enemy created is also added to one of
 * the stage's lists.
 */
package unnamed;

import java.util.List;

public final class LevelObjectFactory implements EntityFactory {

	@Override
	public final GameEntity createTombstone(Vector2 position) {
		// Null comes back for any type the switch does not list.
		SceneryType type = (SceneryType) RandomPicker.weightedRandomEnum(SceneryType.class,
				tombstoneWeights);
		switch (type) {
		case TREE:
			return new Obstacle(position);
		case GRAVE:
			return new Rock(position);
		case CROSS:
			return new Ground(position);
		case MAUSOLEUM:
			return new Lantern(position);
		default:
			return null;
		}
	}

	@Override
	public final Particle createEnemy(Stage level, Vector2 position) {
		Particle enemy;
		EnemyType randomEnemy = (EnemyType) RandomPicker.randomEnum(EnemyType.class);
		// Enemies go to level.enemies, except the bat pair, which goes to backSprites.
		// collectLeaves adds the enemy and its framed children.
		List list = level.enemies;
		switch (randomEnemy) {
		case ZOMBIE:
			enemy = new Tower(position);
			break;
		case FLIES:
			enemy = new Flock(position);
			break;
		case SKULL:
			enemy = new BobbingSprite(position);
			break;
		case GRIM_REAPER:
			enemy = new Pendulum(position);
			break;
		case SKELETON_HAND:
			enemy = new Barricade(position);
			break;
		case GAPPED_BATS:
			enemy = new BatPair(position);
			list = level.backSprites;
			break;
		default:
			enemy = null;
			break;
		}
		if (enemy != null)
			Stage.collectLeaves(list, enemy);
		return enemy;
	}

	@Override
	public final ScoreItem createTreasure(Vector2 position) {
		TreasureType treasureType = (TreasureType) RandomPicker.weightedRandomEnum(
				TreasureType.class, treasureWeights);
		switch (treasureType) {
		case CROWN:
			return new ScoreItem300(position);
		case MONEY_SACK:
			return new ScoreItem400(position);
		case DIAMOND:
			return new ScoreItem500(position);
		case RING:
			return new ScoreItem100(position);
		case CUP:
			return new ScoreItem200(position);
		default:
			return null;
		}
	}

	/**
	 * Both tables sum to 1.0: 0.46+0.22+0.22+0.1 and 0.5+0.24+0.2+0.01+0.05.
	 */
	private static final float[] tombstoneWeights = { 0.46f, 0.22f, 0.22f, 0.1f };
	private static final float[] treasureWeights = { 0.5f, 0.24f, 0.2f, 0.01f,
			0.05f };

}
