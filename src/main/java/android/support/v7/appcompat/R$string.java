/*
 * Lists int constants that identify string resources, one per field, so code can refer to text by
 * name rather than by a raw number; the class has no methods or state.
 */
package android.support.v7.appcompat;

/**
 * Being final with only static fields, it cannot be subclassed and needs no instance to read its
 * values; each value is a compile-time constant copied into the code that reads it, so changing
 * one here requires recompiling those users.
 */
public final class R$string {
    public static final int abc_action_bar_home_description=0x7f090001;
    public static final int abc_action_bar_home_description_format=0x7f090002;
    public static final int abc_action_bar_home_subtitle_description_format=0x7f090003;
    public static final int abc_action_bar_up_description=0x7f090004;
    public static final int abc_action_menu_overflow_description=0x7f090005;
    public static final int abc_action_mode_done=0x7f090006;
    public static final int abc_activity_chooser_view_see_all=0x7f090007;
    public static final int abc_activitychooserview_choose_application=0x7f090008;
    public static final int abc_capital_off=0x7f090009;
    public static final int abc_capital_on=0x7f09000a;
    public static final int abc_search_hint=0x7f09000b;
    public static final int abc_searchview_description_clear=0x7f09000c;
    public static final int abc_searchview_description_query=0x7f09000d;
    public static final int abc_searchview_description_search=0x7f09000e;
    public static final int abc_searchview_description_submit=0x7f09000f;
    public static final int abc_searchview_description_voice=0x7f090010;
    public static final int abc_shareactionprovider_share_with=0x7f090011;
    public static final int abc_shareactionprovider_share_with_application=0x7f090012;
    public static final int abc_toolbar_collapse_description=0x7f090013;
    public static final int status_bar_notification_info_overflow=0x7f090014;
}
