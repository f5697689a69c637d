// Stand-in for Minecraft's client.gui.DrawContext (class_332): keeps the text drawn on it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	private final int width;
	private final int height;
	public final List<Text> drawn = new ArrayList<>();

	public record Text(String text, int x, int y, int color) {
	}

	public class_332(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int method_51421() { return width; }
	public int method_51443() { return height; }

	public void method_25300(class_327 font, String text, int x, int y, int color) {
		// Records the text instead of rendering it, and ignores the font.
		drawn.add(new Text(text, x, y, color));
	}

	public void method_27534(class_327 font, class_2561 text, int x, int y, int color) {
		method_25300(font, text.getString(), x, y, color);
	}
}
