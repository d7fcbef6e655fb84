/*
 * Holds three int string resource ids as fixed literals rather than as references to a generated R
 * class.
 */
package e.t.recyclerlayout;

/**
 * String resource ids.
 */
public final class MessageIds {

    public static final int status_bar_notification_info_overflow = 0x7f1101f2;
    public static final int dsv_ex_msg_adapter_wrong_recycler = 0x7f1100a6;
    public static final int dsv_ex_msg_dont_set_lm = 0x7f1100a7;
}
