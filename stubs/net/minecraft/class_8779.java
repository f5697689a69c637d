// Stand-in for Minecraft's advancement.AdvancementEntry (class_8779).
package net.minecraft;

import java.util.Set;

public record class_8779(class_2960 id, Set<String> criteria) {
}
