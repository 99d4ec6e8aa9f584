package unnamed;

public final class ResourceIds6 {

	private ResourceIds6() {}

	public static final int anchor_punch_limit_time;

	public static final int taopai_edit_color_picker = 2130903187;

	public static final int taopai_font_array = 2130903188;

	public static final int taopai_font_family_array = 2130903189;

	public static final int taopai_record_mode_qna = 2130903190;

	public static final int taopai_record_mode_single = 2130903191;

	static {
		// Assigned in the static block, so unlike the other fields it is not a compile-time
		// constant and is not inlined into callers.
		anchor_punch_limit_time = 2130903050;
	}
}
