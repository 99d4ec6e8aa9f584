package unnamed;

/**
 * Holds resource ids (the is_* flags are booleans, the rest strings) as compile-time int
 * constants, one per name. Each value is pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class ShareConfigKeys {
    public static final int alipay_appid = 2131821203;
    public static final int is_alipay_share_supported = 2131034112;
    public static final int is_qq_share_supported = 2131034113;
    public static final int is_share_global = 2131034114;
    public static final int is_wechat_share_supported = 2131034115;
    public static final int is_weibo_share_supported = 2131034116;
    public static final int qq_appid = 2131838232;
    public static final int qq_scheme = 2131838336;
    public static final int sina_appid = 2131838649;
    public static final int wx_appid = 2131839633;

    private ShareConfigKeys() {
    }
}
