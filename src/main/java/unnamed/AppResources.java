/*
 * Groups the resource ids the wallet screens use into one nested class per resource kind, each
 * field copying the R field of the same name. Wallet code reads ids through these classes instead
 * of R, so the fields have to follow R: renaming or removing a resource in the app's XML means
 * changing the matching line here, or the module stops compiling. Every value is an int id, never
 * the resource itself. Turning one into a view, text, color or flag still takes a lookup through a
 * Context or its Resources.
 */
package unnamed;

/**
 * The wallet module's resource table: the app's resources (R) that the wallet screens use, by kind.
 */
public final class AppResources {

    /**
     * Ids of layout files, for an inflater's inflate call. The names stay exactly as R spells
     * them, so a caller can swap R.layout for AppResources.Layout without renaming anything.
     */
    public static class Layout {
        public static final int cell_rosecoin_history_item = R.layout.cell_rosecoin_history_item,
                cell_wallet_balance = R.layout.cell_wallet_balance,
                fragment_create_rosecoin_wallet = R.layout.fragment_create_rosecoin_wallet,
                fragment_require_passpharse = R.layout.fragment_require_passpharse,
                fragment_rosecoin_transaction_detail = R.layout.fragment_rosecoin_transaction_detail,
                fragment_tip_rosecoin = R.layout.fragment_tip_rosecoin,
                fragment_tip_rosecoin_no_store_pass = R.layout.fragment_tip_rosecoin_no_store_pass,
                load_more_footer = R.layout.load_more_footer,
                dialog_wrapper_wallet = R.layout.dialog_wrapper_wallet,
                fragment_tabs_wallet = R.layout.fragment_tabs_wallet,
                fragment_home_wallet = R.layout.fragment_home_wallet,
                fragment_image_wallet = R.layout.fragment_image_wallet;
    }

    /**
     * Ids of views inside the layouts above, for findViewById on an inflated view. An id only
     * finds a view whose layout declares it, so a lookup against the wrong layout returns null
     * rather than failing at once.
     */
    public static class Id {
        public static final int background = R.id.background, btn_close = R.id.btn_close,
                btn_continue = R.id.btn_continue, btn_create = R.id.btn_create, btn_tip = R.id.btn_tip,
                et_amount = R.id.et_amount, et_confirm_password = R.id.et_confirm_password,
                et_email = R.id.et_email, et_firstname = R.id.et_firstname, et_lastname = R.id.et_lastname,
                et_password = R.id.et_password, icon_balance = R.id.icon_balance,
                icon_rosecoin = R.id.icon_rosecoin, iv_status = R.id.iv_status,
                ll_container = R.id.ll_container, ll_from_to = R.id.ll_from_to,
                ll_transaction_fee = R.id.ll_transaction_fee, rl_confirm_password = R.id.rl_confirm_password,
                rl_first_name = R.id.rl_first_name, rl_last_name = R.id.rl_last_name,
                rl_password = R.id.rl_password, tv_amount = R.id.tv_amount,
                tv_amount_noti = R.id.tv_amount_noti, tv_balance = R.id.tv_balance,
                tv_create_time = R.id.tv_create_time, tv_from_to = R.id.tv_from_to,
                tv_from_to_label = R.id.tv_from_to_label, tv_intro = R.id.tv_intro, tv_note = R.id.tv_note,
                tv_rosecoin_label = R.id.tv_rosecoin_label, tv_transaction_fee = R.id.tv_transaction_fee,
                tv_transaction_id = R.id.tv_transaction_id, load_more_progressBar = R.id.load_more_progressBar,
                header_container = R.id.header_container, footer_container = R.id.footer_container,
                button_bar = R.id.button_bar, dialog_title = R.id.dialog_title,
                dialog_close = R.id.dialog_close, left_icon = R.id.left_icon, right_icon = R.id.right_icon,
                dialog_content = R.id.dialog_content, wallet_pager = R.id.wallet_pager, wallet_tabs = R.id.wallet_tabs,
                wallet_balances = R.id.wallet_balances, btn_create_wallet = R.id.btn_create_wallet,
                tip_row = R.id.tip_row, et_receiver = R.id.et_receiver, btn_tip_user = R.id.btn_tip_user,
                iv_image = R.id.iv_image, tv_message = R.id.tv_message;
    }

    /**
     * Ids of string resources, not the text. Showing one needs getString or a TextView's
     * setText(int), and any string holding format placeholders needs getString with its arguments.
     */
    public static class Strings {
        public static final int another_request_being_processed = R.string.another_request_being_processed,
                balance_not_enough_transfer = R.string.balance_not_enough_transfer,
                coin_balance = R.string.coin_balance, create_rosecoin_wallet = R.string.create_rosecoin_wallet,
                create_wallet_exists = R.string.create_wallet_exists,
                create_wallet_fail = R.string.create_wallet_fail,
                create_wallet_success = R.string.create_wallet_success, from = R.string.from,
                home = R.string.home,
                msg_invalid_password_whitespace = R.string.msg_invalid_password_whitespace,
                msg_name_max_length = R.string.msg_name_max_length,
                msg_pass_confirm_pass_not_match = R.string.msg_pass_confirm_pass_not_match,
                msg_password_must_have_5_char = R.string.msg_password_must_have_5_char,
                msg_password_not_contain_whitespace = R.string.msg_password_not_contain_whitespace,
                msg_please_enter_confirm_password = R.string.msg_please_enter_confirm_password,
                msg_please_enter_password = R.string.msg_please_enter_password,
                msg_receiver_not_found = R.string.msg_receiver_not_found, no_note = R.string.no_note,
                password_incorrect = R.string.password_incorrect,
                please_enter_amount_password_to_continue = R.string.please_enter_amount_password_to_continue,
                please_enter_amount_to_continue = R.string.please_enter_amount_to_continue,
                received_record = R.string.received_record,
                refresh_rosecoin_on_blockchain = R.string.refresh_rosecoin_on_blockchain,
                sent_record = R.string.sent_record, tipping = R.string.tipping,
                title_error = R.string.title_error, title_success = R.string.title_success, to = R.string.to,
                unknown_error = R.string.unknown_error, wallet = R.string.wallet, tip_sent = R.string.tip_sent,
                touch_fingerprint = R.string.touch_fingerprint, use_passphrase = R.string.use_passphrase;
    }

    /**
     * Ids of color resources, not color values. Passing one where an ARGB int is expected would
     * paint with the id's number, so it must first go through a color lookup such as
     * ContextCompat.getColor.
     */
    public static class Color {
        public static final int edoopad_white = R.color.edoopad_white,
                processing_color = R.color.processing_color, whispers_blue = R.color.whispers_blue,
                whispers_green = R.color.whispers_green, whispers_red = R.color.whispers_red;
    }

    /**
     * Ids of drawable resources, to be set on an ImageView with setImageResource or loaded through
     * the Resources.
     */
    public static class Drawable {
        public static final int success = R.drawable.success, failed = R.drawable.failed,
                ic_rosecoin = R.drawable.ic_rosecoin;
    }

    /**
     * Id of a boolean resource. The true or false it holds can differ by device configuration
     * through resource qualifiers, and it comes from getResources().getBoolean.
     */
    public static class Bool {
        public static final int isTablet = R.bool.isTablet;
    }

    /**
     * Id of a style resource, to be passed where a style id is taken. The style's own attributes
     * live in the app's XML.
     */
    public static class Style {
        public static final int GiftoFadePopupAnimation = R.style.GiftoFadePopupAnimation;
    }
}
