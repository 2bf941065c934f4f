/*
 * Creates scenery, enemies and score items at a given position.
 */
package unnamed;

public interface EntityFactory {

	GameEntity createTombstone(Vector2 position);

	Particle createEnemy(Stage level, Vector2 position);

	ScoreItem createTreasure(Vector2 position);

}
