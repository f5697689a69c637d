package sleight;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * The mod's sound events.
 */
public final class SleightSounds {
	/** Played on a successful snap. */
	public static final class_3414 SNAP = of("item.wand_of_displacement.snap");

	/** Played on a refused snap. */
	public static final class_3414 REFUSE = of("item.wand_of_displacement.refuse");

	/** Played when a tether is marked. */
	public static final class_3414 TETHER_MARK = of("item.wand_of_displacement.tether_mark");

	/** Played when a tether snaps. */
	public static final class_3414 TETHER_SNAP = of("item.wand_of_displacement.tether_snap");

	private static class_3414 of(String path) {
		class_2960 id = Sleight.id(path);
		class_3414 event = class_3414.method_47908(id);
		return class_2378.method_10230(class_7923.field_41172, id, event);
	}

	static void register() {
		// Calling this loads the class, which registers the fields above.
	}
}
