/*
 * Content block of type Marquee that holds a list of MarqueeItem text entries, each of which may
 * link to a page.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;

public class MarqueeBlockModel extends ContentBlockModel {

    private static final String TAG = MarqueeBlockModel.class.getSimpleName();

    public List<MarqueeItem> items;
    public boolean is_digest = false;

    public static class MarqueeItem {
        public boolean is_digest;
        public PageInfo link;
        public String text;
        public boolean is_visible;

        public MarqueeItem(String text, String url, boolean isInternal, boolean is_visible) {
            this.text = text;
            this.is_visible = is_visible;
            // A null url and an empty url both leave link null, so callers must treat link as
            // optional.
            if (url != null && !url.equals("")) {
                link = PageInfo.getUrlInstance(isInternal, url);
            }
        }
    }

    public MarqueeBlockModel() {
        super(Type.Marquee);
    }

}
