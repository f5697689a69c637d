// Stand-in for Minecraft's item.ItemGroup (class_1761) and its builder.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class class_1761 {
	private final class_7913 builder;

	private class_1761(class_7913 builder) {
		this.builder = builder;
	}

	/** The stacks the group shows, as its entry collector adds them. */
	public List<class_1799> displayStacks() {
		// Runs the entry collector anew on each call with an empty context, whereas the real group
		// returns the stacks its last entry update stored.
		List<class_1799> stacks = new ArrayList<>();
		builder.entries.accept(new class_8128(), item -> stacks.add(new class_1799(item)));
		return stacks;
	}

	public static final class class_8128 {
	}

	public interface class_7704 {
		void method_45421(class_1935 item);
	}

	public interface class_7914 {
		void accept(class_8128 context, class_7704 entries);
	}

	public static final class class_7913 {
		private Supplier<class_1799> icon;
		private class_2561 name;
		private class_7914 entries;

		public class_7913 method_47320(Supplier<class_1799> icon) {
			this.icon = icon;
			return this;
		}

		public class_7913 method_47321(class_2561 name) {
			this.name = name;
			return this;
		}

		public class_7913 method_47317(class_7914 entries) {
			this.entries = entries;
			return this;
		}

		public class_1761 method_47324() {
			return new class_1761(this);
		}
	}
}
