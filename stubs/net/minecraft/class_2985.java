// Stand-in for Minecraft's advancement.PlayerAdvancementTracker (class_2985).
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class class_2985 {
	private final Map<class_2960, Set<String>> progress = new HashMap<>();
	/** The advancements whose every criterion is granted, in the order they were done. */
	public final Set<class_2960> done = new LinkedHashSet<>();

	/** Grants a criterion the advancement has; false when it has no such criterion or it was granted already. */
	public boolean method_12878(class_8779 advancement, String criterion) {
		if (!advancement.criteria().contains(criterion)
				|| !progress.computeIfAbsent(advancement.id(), id -> new HashSet<>()).add(criterion)) {
			return false;
		}
		if (progress.get(advancement.id()).containsAll(advancement.criteria())) {
			done.add(advancement.id());
		}
		return true;
	}
}
