/*
 * Holds a level's render layers and draws them. The constructor sizes a camera 15 units tall, with
 * a width that follows the view's aspect ratio. The public lists collect entities per layer,
 * render draws one layer under a single texture, and collectLeaves fills a list from an entity
 * tree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Stage {
	public Stage(GLGraphics glGraphics, SpriteBatch renderer) {
		this.glGraphics = glGraphics;
		this.world = null;
		this.renderer = renderer;
		// For example, an 800x480 view gives 800/480*15 = 25 units wide, and offsetY = (15 -
		// 12.5)/2 = 1.25.
		scaledWidth = (float) glGraphics.glView.getWidth()
				/ glGraphics.glView.getHeight() * 15f;
		camera = new Camera(glGraphics, scaledWidth, 15f);
		offsetY = (15f - scaledWidth / 2) / 2f;
	}

	public List backSprites = new ArrayList();

	public List frontSprites = new ArrayList();

	public List obstacles = new ArrayList();

	public List enemies = new ArrayList();

	public List effects = new ArrayList();

	public List overlays = new ArrayList();

	public GLGraphics glGraphics;
	public SpriteBatch renderer;
	public GameWorld world;
	public final float scaledWidth, offsetY;
	public Camera camera;

	/**
	 * Renders a layer of tiles.
	 * 
	 * @param image
	 *            the texture.
	 * @param tiles
	 *            the layer of tiles to render.
	 */
	public final void render(Texture image, List tiles) {
		// Hidden tiles are skipped; each visible one is batched under the same texture, and flush
		// submits them together.
		renderer.begin(image);
		for (int i = 0; i < tiles.size(); i++) {
			GameEntity tile = (GameEntity) tiles.get(i);
			if (tile.isVisible()) {
				float x = tile.getPosition().x;
				float y = tile.getPosition().y;
				Frame region = tile.getRegion();
				float alpha = tile.getAlpha();
				renderer.draw(x, y, region.offsetX, region.offsetY, region,
						alpha);
			}
		}
		renderer.flush();
	}

	/** Adds the entity and, recursively, its children wherever they qualify. */
	public static void collectLeaves(List dest, GameEntity leaf) {
		if (leaf.hasFrame())
			dest.add(leaf);
		// Children are visited even when the parent has no frame, so a grouping node contributes
		// only its descendants.
		if (leaf.getChildren() != null) {
			for (int i = 0; i < leaf.getChildren().size(); i++) {
				collectLeaves(dest, (GameEntity) leaf.getChildren().get(i));
			}
		}
	}

}
