/*
 * Declares static final int constants naming integer resources; as compile-time constants, their
 * values are inlined wherever they are read.
 */
package android.support.v7.appcompat;

public final class R$integer {
    public static final int abc_config_activityDefaultDur=0x7f0d0002;
    public static final int abc_config_activityShortDur=0x7f0d0003;
    public static final int abc_max_action_buttons=0x7f0d0000;
    public static final int cancel_button_image_alpha=0x7f0d0004;
    public static final int status_bar_notification_info_maxnum=0x7f0d0006;
}
