/*
 * Describes a banner content block as a list of images, each with its size and an optional target
 * page. Each item resolves its link at construction through either the portal or the event page
 * factory, chosen by a flag.
 */
package jp.co.calsazo.eventos.model;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;

public class BannerBlockModel extends ContentBlockModel {
    private static final String TAG = BannerBlockModel.class.getSimpleName();

    public static class BannerItem {
        public String imageUrl;
        public int width;
        public int height;
        public PageInfo link;

        /**
         * link stays null when pageCode is null; otherwise isPortal picks PortalPageInfo over
         * PageInfo, and isSubPage is passed through unchanged.
         */
        public BannerItem(String imageUrl, int width, int height, String pageCode, boolean isSubPage, boolean isPortal) {
            this.imageUrl = imageUrl;
            this.width = width;
            this.height = height;
            if (pageCode != null) {
                if (isPortal) {
                    this.link = PortalPageInfo.getUrlInstance(isSubPage, pageCode);
                } else {
                    this.link = PageInfo.getUrlInstance(isSubPage, pageCode);
                }
            }
        }
    }

    public List<BannerItem> items;

    public BannerBlockModel() {
        super(ContentBlockModel.Type.Banner);
    }
}
