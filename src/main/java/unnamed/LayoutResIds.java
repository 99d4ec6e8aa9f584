package unnamed;

/**
 * Holds layout resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class LayoutResIds {
    public static final int footer_load_more = 2131560710;
    public static final int fragment_light_global_search = 2131560956;
    public static final int fragment_local_contact_search = 2131560997;
    public static final int header_search_title = 2131561242;
    public static final int item_dept_search = 2131561434;
    public static final int item_ding_search = 2131561471;
    public static final int item_search_enterprise = 2131561508;
    public static final int item_search_external_contact = 2131561545;
    public static final int item_search_external_contact_org = 2131561582;
    public static final int item_search_function = 2131561619;
    public static final int item_search_group = 2131561656;
    public static final int item_search_light_app = 2131561693;
    public static final int item_search_new = 2131561730;
    public static final int item_search_template = 2131561767;
    public static final int item_suggestion_guide_search = 2131561860;
    public static final int layout_recall_search_result_tip = 2131562380;
    public static final int mail_item_search = 2131562582;
    public static final int search_item_tmpl_banner = 2131563096;
    public static final int search_item_tmpl_card = 2131563098;
    public static final int search_item_tmpl_common = 2131563100;
    public static final int search_item_tmpl_entrance = 2131563102;
    public static final int search_item_tmpl_merge_msg = 2131563104;
    public static final int search_item_tmpl_msg = 2131563106;
    public static final int search_item_tmpl_multi_entry = 2131563108;
    public static final int search_section_item_common = 2131563110;
    public static final int search_section_item_empty = 2131563112;
    public static final int space_item_search = 2131563177;
    public static final int weight_search_tips = 2131563965;

    private LayoutResIds() {
    }
}
