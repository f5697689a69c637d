/*
 * Declares the wand's registry key and item instance and registers the pair.
 */
package sleight;

import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import sleight.item.WandOfDisplacementItem;

/**
 * The mod's single item.
 */
public final class SleightItems {
	private SleightItems() {
	}

	static void register() {
		// Runs only after class initialisation, so both fields below are already set even though
		// they are written later.
		class_2378.method_39197(class_7923.field_41178, WAND_KEY, WAND_OF_DISPLACEMENT);
	}

	/**
	 * Must stay above WAND_OF_DISPLACEMENT: static fields initialise in textual order, and the
	 * item's settings read this key.
	 */
	public static final class_5321<class_1792> WAND_KEY = class_5321.method_29179(
			class_7924.field_41197,
			Sleight.id("wand_of_displacement")
	);
	public static final class_1792 WAND_OF_DISPLACEMENT = new WandOfDisplacementItem(new class_1792.class_1793()
			.method_7889(1)
			.method_7894(class_1814.field_8903)
			.method_63686(WAND_KEY));
}
