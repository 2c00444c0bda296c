package biz.quataren.push.android.sdk;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}

        /** <p>The font that should be shown.
         * If fontStyle, fontWeight, ttcIndex or fontVariationSettings is provided, it will override the properties from the font file.
         * May be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>/<i>name</i></code>" or a theme
         * attribute in the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         * <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>/<i>name</i></code>" or a theme
         * attribute in the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int font=0x7f040111;
        /** <p>Unique authority string for the provider. You can only have one font provider per application.
         * 
         */
        public static final int fontProviderAuthority=0x7f040113;
        /** <p>Used if "fontProviderType" is set to "system". Contains an array that will be used to query
         * java.security.cert.CertificateFactory to generate a certificate to verify if the fontProviderPackage contains a valid
         * signed certificate or not.
         * Must be a reference to an array resource.
         * Either list or the attribute itself can be empty but not both.
         */
        public static final int fontProviderCerts=0x7f040114;
        /** <p>Defines the fetch strategy for fonts. There are two options for caching, resource id based with ttl or content id
         * based.
         * Must be one of the following constant values.
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <thead>
         * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         * </thead>
         * <tr><td><code>no_caching</code></td><td>0</td><td>Retrieve fonts over network with no caching</td></tr>
         * <tr><td><code>query_caching</code></td><td>1</td><td>Use resource id and caching with ttl</td></tr>
         * <tr><td><code>content_caching</code></td><td>2</td><td>Use content id and caching with ttl</td></tr>
         * </table>
         */
        public static final int fontProviderFetchStrategy=0x7f040115;
        /** <p>Indicates how many times app is willing to wait for fetching a font. The system will return the fallback font if
         * timeout occurs. Note that it's also possible the font is not available in the cache yet, in this case the
         * fallbackFont will be used as well.
         * Must be one of the following constant values.
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <thead>
         * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         * </thead>
         * <tr><td><code>blocking</code></td><td>0</td><td>The fetch timeout, then fallback to the font which is currently
         * available in the cache.</td></tr>
         * <tr><td><code>async</code></td><td>1</td><td>The fetch happens on another thread and the fallback font will be
         * returned immediately.</td></tr>
         * </table>
         */
        public static final int fontProviderFetchTimeout=0x7f040116;
        /** <p>The package for the provider. You can only have one font provider per application.
         * 
         */
        public static final int fontProviderPackage=0x7f040117;
        /** <p>The query to be sent over to the provider
         * 
         */
        public static final int fontProviderQuery=0x7f040118;
        /** <p>The style (italic, oblique) of the typeface to show. This is only useful when querying a separate provider.
         * Must be one of the following constant values.
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <thead>
         * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         * </thead>
         * <tr><td><code>normal</code></td><td>0</td><td></td></tr>
         * <tr><td><code>italic</code></td><td>1</td><td></td></tr>
         * </table>
         */
        public static final int fontStyle=0x7f040119;
        /** <p>The weight of the typeface. This is only useful when querying a separate provider. Allowed values go from 1 to 1000
         * 
         */
        public static final int fontWeight=0x7f04011b;
    }
    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs=0x7f050000;
    }
    public static final class color {
        private color() {}

        public static final int notification_action_color_filter=0x7f0600b5;
        public static final int notification_icon_bg_color=0x7f0600b6;
        public static final int notification_material_background_media_default_color=0x7f0600b7;
        public static final int primary_text_default_material_dark=0x7f0600be;
        public static final int ripple_material_light=0x7f0600c6;
        public static final int secondary_text_default_material_dark=0x7f0600c9;
        public static final int secondary_text_default_material_light=0x7f0600ca;
    }
    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material=0x7f070058;
        public static final int compat_button_inset_vertical_material=0x7f070059;
        public static final int compat_button_padding_horizontal_material=0x7f07005a;
        public static final int compat_button_padding_vertical_material=0x7f07005b;
        public static final int compat_control_corner_material=0x7f07005c;
        public static final int notification_action_icon_size=0x7f070100;
        public static final int notification_action_text_size=0x7f070101;
        public static final int notification_big_circle_margin=0x7f070102;
        public static final int notification_content_margin_start=0x7f070103;
        public static final int notification_large_icon_height=0x7f070104;
        public static final int notification_large_icon_width=0x7f070105;
        public static final int notification_main_column_padding_top=0x7f070106;
        public static final int notification_media_narrow_margin=0x7f070107;
        public static final int notification_right_icon_size=0x7f070108;
        public static final int notification_right_side_padding_top=0x7f070109;
        public static final int notification_small_icon_background_padding=0x7f07010a;
        public static final int notification_small_icon_size_as_large=0x7f07010b;
        public static final int notification_subtext_size=0x7f07010c;
        public static final int notification_top_pad=0x7f07010d;
        public static final int notification_top_pad_large_text=0x7f07010e;
    }
    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background=0x7f0801b9;
        public static final int notification_bg=0x7f0801ba;
        public static final int notification_bg_low=0x7f0801bb;
        public static final int notification_bg_low_normal=0x7f0801bc;
        public static final int notification_bg_low_pressed=0x7f0801bd;
        public static final int notification_bg_normal=0x7f0801be;
        public static final int notification_bg_normal_pressed=0x7f0801bf;
        public static final int notification_icon_background=0x7f0801c0;
        public static final int notification_template_icon_bg=0x7f0801c1;
        public static final int notification_template_icon_low_bg=0x7f0801c2;
        public static final int notification_tile_bg=0x7f0801c3;
        public static final int notify_panel_notification_icon_bg=0x7f0801c4;
    }
    public static final class id {
        private id() {}

        public static final int action0=0x7f09003a;
        public static final int action_container=0x7f090042;
        public static final int action_divider=0x7f090044;
        public static final int action_image=0x7f090045;
        public static final int action_text=0x7f09004b;
        public static final int actions=0x7f09004c;
        public static final int async=0x7f090064;
        public static final int blocking=0x7f090087;
        public static final int cancel_action=0x7f0900bb;
        public static final int chronometer=0x7f0900c6;
        public static final int end_padder=0x7f09014c;
        public static final int forever=0x7f09018d;
        public static final int icon=0x7f0901a0;
        public static final int icon_group=0x7f0901a2;
        public static final int info=0x7f0901c8;
        public static final int italic=0x7f0901f6;
        public static final int line1=0x7f090213;
        public static final int line3=0x7f090214;
        public static final int media_actions=0x7f0902fb;
        public static final int normal=0x7f09031d;
        public static final int notification_background=0x7f09031e;
        public static final int notification_main_column=0x7f09031f;
        public static final int notification_main_column_container=0x7f090320;
        public static final int right_icon=0x7f090399;
        public static final int right_side=0x7f09039a;
        public static final int status_bar_latest_event_content=0x7f090410;
        public static final int text=0x7f09042f;
        public static final int text2=0x7f090430;
        public static final int time=0x7f09048c;
        public static final int title=0x7f09048e;
    }
    public static final class integer {
        private integer() {}

        public static final int cancel_button_image_alpha=0x7f0a0006;
        public static final int google_play_services_version=0x7f0a000d;
        public static final int status_bar_notification_info_maxnum=0x7f0a0018;
    }
    public static final class layout {
        private layout() {}

        public static final int notification_action=0x7f0c00f5;
        public static final int notification_action_tombstone=0x7f0c00f6;
        public static final int notification_media_action=0x7f0c00f7;
        public static final int notification_media_cancel_action=0x7f0c00f8;
        public static final int notification_template_big_media=0x7f0c00f9;
        public static final int notification_template_big_media_custom=0x7f0c00fa;
        public static final int notification_template_big_media_narrow=0x7f0c00fb;
        public static final int notification_template_big_media_narrow_custom=0x7f0c00fc;
        public static final int notification_template_custom_big=0x7f0c00fd;
        public static final int notification_template_icon_group=0x7f0c00fe;
        public static final int notification_template_lines_media=0x7f0c00ff;
        public static final int notification_template_media=0x7f0c0100;
        public static final int notification_template_media_custom=0x7f0c0101;
        public static final int notification_template_part_chronometer=0x7f0c0102;
        public static final int notification_template_part_time=0x7f0c0103;
    }
    public static final class string {
        private string() {}

        public static final int common_google_play_services_unknown_issue=0x7f1000c5;
        public static final int fcm_fallback_notification_channel_label=0x7f10017b;
        public static final int status_bar_notification_info_overflow=0x7f100291;
    }
    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification=0x7f11012b;
        public static final int TextAppearance_Compat_Notification_Info=0x7f11012c;
        public static final int TextAppearance_Compat_Notification_Info_Media=0x7f11012d;
        public static final int TextAppearance_Compat_Notification_Line2=0x7f11012e;
        public static final int TextAppearance_Compat_Notification_Line2_Media=0x7f11012f;
        public static final int TextAppearance_Compat_Notification_Media=0x7f110130;
        public static final int TextAppearance_Compat_Notification_Time=0x7f110131;
        public static final int TextAppearance_Compat_Notification_Time_Media=0x7f110132;
        public static final int TextAppearance_Compat_Notification_Title=0x7f110133;
        public static final int TextAppearance_Compat_Notification_Title_Media=0x7f110134;
        public static final int Widget_Compat_NotificationActionContainer=0x7f1101de;
        public static final int Widget_Compat_NotificationActionText=0x7f1101df;
    }
    public static final class styleable {
        private styleable() {}

        /** Attributes that can be used with a FontFamily.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #FontFamily_fontProviderAuthority biz.quataren.push.android.sdk:fontProviderAuthority}</code></td><td>Unique authority string for the provider.</td></tr>
           <tr><td><code>{@link #FontFamily_fontProviderCerts biz.quataren.push.android.sdk:fontProviderCerts}</code></td><td>Used if "fontProviderType" is set to "system".</td></tr>
           <tr><td><code>{@link #FontFamily_fontProviderFetchStrategy biz.quataren.push.android.sdk:fontProviderFetchStrategy}</code></td><td>Defines the fetch strategy for fonts.</td></tr>
           <tr><td><code>{@link #FontFamily_fontProviderFetchTimeout biz.quataren.push.android.sdk:fontProviderFetchTimeout}</code></td><td>Indicates how many times app is willing to wait for fetching a font.</td></tr>
           <tr><td><code>{@link #FontFamily_fontProviderPackage biz.quataren.push.android.sdk:fontProviderPackage}</code></td><td>The package for the provider.</td></tr>
           <tr><td><code>{@link #FontFamily_fontProviderQuery biz.quataren.push.android.sdk:fontProviderQuery}</code></td><td>The query to be sent over to the provider</td></tr>
           </table>
           @see #FontFamily_fontProviderAuthority
           @see #FontFamily_fontProviderCerts
           @see #FontFamily_fontProviderFetchStrategy
           @see #FontFamily_fontProviderFetchTimeout
           @see #FontFamily_fontProviderPackage
           @see #FontFamily_fontProviderQuery
         */
        public static final int[] FontFamily={
                0x7f040113, 0x7f040114, 0x7f040115, 0x7f040116,
                0x7f040117, 0x7f040118
        };
        /**
          <p>This symbol is the offset where the {@link biz.quataren.push.android.sdk.R.attr#fontProviderAuthority}
          attribute's value can be found in the {@link #FontFamily} array.
          <p>Unique authority string for the provider. You can only have one font provider per application.
          

          @attr name biz.quataren.push.android.sdk:fontProviderAuthority
        */
        public static final int FontFamily_fontProviderAuthority=0;
        /**
          <p>This symbol is the offset where the {@link biz.quataren.push.android.sdk.R.attr#fontProviderCerts}
          attribute's value can be found in the {@link #FontFamily} array.
          <p>Used if "fontProviderType" is set to "system". Contains an array that will be used to query
          java.security.cert.CertificateFactory to generate a certificate to verify if the fontProviderPackage contains a valid
          signed certificate or not.
          Must be a reference to an array resource.
          Either list or the attribute itself can be empty but not both.
          

          @attr name biz.quataren.push.android.sdk:fontProviderCerts
        */
        public static final int FontFamily_fontProviderCerts=1;
        /**
          <p>This symbol is the offset where the {@link biz.quataren.push.android.sdk.R.attr#fontProviderFetchStrategy}
          attribute's value can be found in the {@link #FontFamily} array.
          <p>Defines the fetch strategy for fonts. There are two options for caching, resource id based with ttl or content id
          based.
          Must be one of the following constant values.

          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <thead>
          <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
          </thead>
          <tr><td><code>no_caching</code></td><td>0</td><td>Retrieve fonts over network with no caching</td></tr>
          <tr><td><code>query_caching</code></td><td>1</td><td>Use resource id and caching with ttl</td></tr>
          <tr><td><code>content_caching</code></td><td>2</td><td>Use content id and caching with ttl</td></tr>
          </table>
          

          @attr name biz.quataren.push.android.sdk:fontProviderFetchStrategy
        */
        public static final int FontFamily_fontProviderFetchStrategy=2;
        /**
          <p>This symbol is the offset where the {@link biz.quataren.push.android.sdk.R.attr#fontProviderFetchTimeout}
          attribute's value can be found in the {@link #FontFamily} array.
          <p>Indicates how many times app is willing to wait for fetching a font. The system will return the fallback font if
          timeout occurs. Note that it's also possible the font is not available in the cache yet, in this case the
          fallbackFont will be used as well.
          Must be one of the following constant values.

          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <thead>
          <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
          </thead>
          <tr><td><code>blocking</code></td><td>0</td><td>The fetch timeout, then fallback to the font which is currently
          available in the cache.</td></tr>
          <tr><td><code>async</code></td><td>1</td><td>The fetch happens on another thread and the fallback font will be
          returned immediately.</td></tr>
          </table>
          

          @attr name biz.quataren.push.android.sdk:fontProviderFetchTimeout
        */
        public static final int FontFamily_fontProviderFetchTimeout=3;
        /**
          <p>This symbol is the offset where the {@link biz.quataren.push.android.sdk.R.attr#fontProviderPackage}
          attribute's value can be found in the {@link #FontFamily} array.
          <p>The package for the provider. You can only have one font provider per application.
          

          @attr name biz.quataren.push.android.sdk:fontProviderPackage
        */
        public static final int FontFamily_fontProviderPackage=4;
        /**
          <p>This symbol is the offset where the {@link biz.quataren.push.android.sdk.R.attr#fontProviderQuery}
          attribute's value can be found in the {@link #FontFamily} array.
          <p>The query to be sent over to the provider
          

          @attr name biz.quataren.push.android.sdk:fontProviderQuery
        */
        public static final int FontFamily_fontProviderQuery=5;
        /** Attributes that can be used with a FontFamilyFont.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #FontFamilyFont_android_font android:font}</code></td><td>Lists the font objects in the font family.</td></tr>
           <tr><td><code>{@link #FontFamilyFont_android_fontWeight android:fontWeight}</code></td><td>The weight of the font.</td></tr>
           <tr><td><code>{@link #FontFamilyFont_android_fontStyle android:fontStyle}</code></td><td>The style of the character (italic).</td></tr>
           <tr><td><code>{@link #FontFamilyFont_android_ttcIndex android:ttcIndex}</code></td><td>The index of the font in the TTC font file.</td></tr>
           <tr><td><code>{@link #FontFamilyFont_android_fontVariationSettings android:fontVariationSettings}</code></td><td>The font
           variation settings.</td></tr>
           <tr><td><code>{@link #FontFamilyFont_font biz.quataren.push.android.sdk:font}</code></td><td>The font that should be
           shown.</td></tr>
           <tr><td><code>{@link #FontFamilyFont_fontStyle biz.quataren.push.android.sdk:fontStyle}</code></td><td>The style (italic,
           oblique) of the typeface to show.</td></tr>
           <tr><td><code>{@link #FontFamilyFont_fontVariationSettings biz.quataren.push.android.sdk:fontVariationSettings}</code></td><td></td></tr>
           <tr><td><code>{@link #FontFamilyFont_fontWeight biz.quataren.push.android.sdk:fontWeight}</code></td><td>The weight of the
           typeface to show.</td></tr>
           <tr><td><code>{@link #FontFamilyFont_ttcIndex biz.quataren.push.android.sdk:ttcIndex}</code></td><td></td></tr>
           </table>
           @see #FontFamilyFont_android_font
           @see #FontFamilyFont_android_fontStyle
           @see #FontFamilyFont_android_fontVariationSettings
           @see #FontFamilyFont_android_fontWeight
           @see #FontFamilyFont_android_ttcIndex
           @see #FontFamilyFont_font
           @see #FontFamilyFont_fontStyle
           @see #FontFamilyFont_fontVariationSettings
           @see #FontFamilyFont_fontWeight
           @see #FontFamilyFont_ttcIndex
         */
        public static final int[] FontFamilyFont={
                0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
                0x01010570, 0x7f040111, 0x7f040119, 0x7f04011a,
                0x7f04011b, 0x7f040298
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#font}
          attribute's value can be found in the {@link #FontFamilyFont} array.


          <p>Must be a resource reference to a font file.
          

          @attr name android:font
        */
        public static final int FontFamilyFont_android_font=0;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#fontStyle}
          attribute's value can be found in the {@link #FontFamilyFont} array.


          <p>Must be one of the following constant values.

          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <thead>
          <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
          </thead>
          <tr><td><code>normal</code></td><td>0</td><td></td></tr>
          <tr><td><code>italic</code></td><td>1</td><td></td></tr>
          </table>
          

          @attr name android:fontStyle
        */
        public static final int FontFamilyFont_android_fontStyle=0x02;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#fontVariationSettings}
          attribute's value can be found in the {@link #FontFamilyFont} array.


          <p>Must be a string.
          

          @attr name android:fontVariationSettings
        */
        public static final int FontFamilyFont_android_fontVariationSettings=0x04;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#fontWeight}
          attribute's value can be found in the {@link #FontFamilyFont} array.


          <p>Must be an integer between 1 and 1000.
          

          @attr name android:fontWeight
        */
        public static final int FontFamilyFont_android_fontWeight=0x01;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#ttcIndex}
          attribute's value can be found in the {@link #FontFamilyFont} array.


          <p>Must be an integer.
          

          @attr name android:ttcIndex
        */
        public static final int FontFamilyFont_android_ttcIndex=0x03;
        /**
          <p>This symbol is the offset where the {@link biz.quataren.push.android.sdk.R.attr#font}
          attribute's value can be found in the {@link #FontFamilyFont} array.


          <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>/<i>name</i></code>" or a theme
          attribute in the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
          

          @attr name biz.quataren.push.android.sdk:font
        */
        public static final int FontFamilyFont_font=0x05;
        /**
          <p>This symbol is the offset where the {@link biz.quataren.push.android.sdk.R.attr#fontStyle}
          attribute's value can be found in the {@link #FontFamilyFont} array.


          <p>Must be one of the following constant values.

          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <thead>
          <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
          </thead>
          <tr><td><code>normal</code></td><td>0</td><td></td></tr>
          <tr><td><code>italic</code></td><td>1</td><td></td></tr>
          </table>
          

          @attr name biz.quataren.push.android.sdk:fontStyle
        */
        public static final int FontFamilyFont_fontStyle=0x06;
        /**
          <p>This symbol is the offset of the fontVariationSettings
          attribute's value in the {@link #FontFamilyFont} array.


          <p>Must be a string.
          

          @attr name biz.quataren.push.android.sdk:fontVariationSettings
        */
        public static final int FontFamilyFont_fontVariationSettings=0x07;
        /**
          <p>This symbol is the offset where the {@link biz.quataren.push.android.sdk.R.attr#fontWeight}
          attribute's value can be found in the {@link #FontFamilyFont} array.


          <p>Must be an integer between 1 and 1000.
          

          @attr name biz.quataren.push.android.sdk:fontWeight
        */
        public static final int FontFamilyFont_fontWeight=0x08;
        /**
          <p>This symbol is the offset of the ttcIndex
          attribute's value in the {@link #FontFamilyFont} array.


          <p>Must be an integer.
          

          @attr name biz.quataren.push.android.sdk:ttcIndex
        */
        public static final int FontFamilyFont_ttcIndex=0x09;
    }
}
