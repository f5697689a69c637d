// Stand-in for Minecraft's client.world.ClientWorld (class_638): the client's view of the server world it plays in.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
	private final class_3218 source;
	class_746 player;

	public class_638(class_3218 source) {
		super(source.server, source.method_27983(), true, source.blocks, source.entities);
		this.source = source;
	}

	@Override
	public long method_8510() {
		return source.method_8510();
	}

	/** The server's entities as the client sees them: its own player in place of the server's copy. */
	@Override
	public List<class_1297> entities() {
		List<class_1297> seen = new ArrayList<>();
		for (class_1297 entity : source.entities) {
			seen.add(player != null && entity.method_5667().equals(player.method_5667()) ? player : entity);
		}
		return seen;
	}

	public Iterable<class_1297> method_18112() {
		return entities();
	}
}
