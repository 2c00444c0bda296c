/*
 * Content block of type TweetMarquee that holds a list of text items, each of which may link to a
 * page, plus text and background colour strings.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;

public class TweetMarqueeBlockModel extends ContentBlockModel {

    private static final String TAG = TweetMarqueeBlockModel.class.getSimpleName();

    public List<TweetMarqueeItem> items;
    public String textColor;
    public String bgColor;

    public static class TweetMarqueeItem {
        public PageInfo link;
        public String text;

        public TweetMarqueeItem(String text, String url, boolean isInternal) {
            this.text = text;
            // Only a null url leaves link null; an empty string is still passed to
            // PageInfo.getUrlInstance, unlike in MarqueeItem.
            if (url != null) {
                link = PageInfo.getUrlInstance(isInternal, url);
            }
        }
    }

    public TweetMarqueeBlockModel() {
        super(Type.TweetMarquee);
    }

}
