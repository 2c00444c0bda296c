/*
 * Keeps raw RSS XML per content id in the contents database and parses it on read into a list of
 * RssModel items. parseRssXml walks the feed with a pull parser, filling one model per item from
 * its title, link, description, date and author. It takes the image from an https enclosure or,
 * failing that, from the first img tag in the raw description via getImageTagUrl and the two
 * patterns.
 */
package jp.co.calsazo.eventos.db.event.worker;

import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.ReportRssEntity;
import jp.co.calsazo.eventos.model.event.RssModel;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ReportRssWorker extends BaseWorker {
    private static final String TAG = ReportRssWorker.class.getSimpleName();
    /**
     * Matches a whole img tag that carries a src attribute; only the full matched text is used,
     * and the image address is then picked out of it by patternImgUrl.
     */
    Pattern patternImgTag = Pattern.compile("<img\\b(?=\\s)(?=(?:[^>=]|='[^']*'|=\"[^\"]*\"|=[^'\"][^\\s>]*)*?\\ssrc=['\"]([^\"]*)['\"]?)(?:[^>=]|='[^']*'|=\"[^\"]*\"|=[^'\"\\s]*)*\"\\s?\\/?>");
    /**
     * Matches an https address with no whitespace inside, running up to a jpg, jpeg, png or tiff
     * ending at a word boundary.
     */
    Pattern patternImgUrl = Pattern.compile("(https[^\\s]+(jpg|jpeg|png|tiff)\\b)");

    public void insert(ReportRssEntity reportRssEntity) {
        this.contentsDb.ReportRssDao().insert(reportRssEntity);
    }

    public void updateXml(int contentId, String xml) {
        this.contentsDb.ReportRssDao().updateXml(contentId, xml);
    }

    public ReportRssEntity getEntityById(int contentId) {
        return this.contentsDb.ReportRssDao().getById(contentId);
    }

    public List<RssModel> getById(int contentId) {
        ReportRssEntity  reportRssEntity = this.getEntityById(contentId);
        // No stored row gives null rather than an empty list.
        if (reportRssEntity == null) return null;
        return parseRssXml(reportRssEntity.xml);
    }

    public void deleteAll() {
        this.contentsDb.ReportRssDao().deleteAll();
    }

    public List<RssModel> parseRssXml(String xmlText) {
        List<RssModel> rssList = new ArrayList<>();
        RssModel rssModel = new RssModel();
        XmlPullParser xmlPullParser = Xml.newPullParser();     //XmlPullParserインスタンス作成
        // tagName holds the latest start tag's name and itemFlg marks being inside an item, while
        // imageUrl and description carry the current item's enclosure address and raw description
        // until its end tag.
        String tagName = null;
        boolean itemFlg = false;
        String imageUrl = "";
        String description = "";

        try {
            xmlPullParser.setInput(new StringReader(xmlText));
        } catch (XmlPullParserException e) {
            DebugLog.d(TAG, "Error");
        }

        // Any exception while reading ends the loop, and the items completed up to that point are
        // still returned.
        try {
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    tagName = xmlPullParser.getName();
                    if (tagName.equals("item")) {
                        rssModel = new RssModel();
                        itemFlg = true;
                    } else if (tagName.equals("enclosure")  && itemFlg) {
                        for (int i = 0; i < xmlPullParser.getAttributeCount(); i++) {
                            // Only a url attribute starting with https is taken, and the first
                            // such attribute ends the search.
                            if (xmlPullParser.getAttributeName(i).equals("url") && xmlPullParser.getAttributeValue(i).startsWith("https://")) {
                                imageUrl = xmlPullParser.getAttributeValue(i);
                                rssModel.setImageUrl(xmlPullParser.getAttributeValue(i));
                                break;
                            }
                        }
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    if (xmlPullParser.getName().equals("item")) {
                        // With no enclosure image, the first img tag in the unstripped description
                        // supplies the image, if it yields an address.
                        if (imageUrl.isEmpty() && !description.isEmpty()) {
                            String tmpUrl = getImageTagUrl(description);
                            if (!tmpUrl.isEmpty()) {
                                rssModel.setImageUrl(tmpUrl);
                            }
                        }
                        rssList.add(rssModel);
                        // Resetting these per item keeps one item's enclosure or description from
                        // feeding the next item's image fallback.
                        description = "";
                        imageUrl = "";
                        itemFlg = false;
                    }
                } else if (eventType == XmlPullParser.TEXT) {
                    String text = xmlPullParser.getText();
                    if (itemFlg == true) {
                        if (tagName.equals("title")) {
                            rssModel.setTitle(text);
                        }
                        if (tagName.equals("link")) {
                            rssModel.setLink(text);
                        }
                        if (tagName.equals("description")) {
                            description = text;
                            // Whitespace is removed before tags, so a description such as <p>Big
                            // news</p> is stored as Bignews.
                            text = text.replaceAll("[ \\t\\r\\n]", "").replaceAll("<.+?>", "");
                            rssModel.setDescription(text);
                        }
                        if (tagName.equals("date") || tagName.equals("pubDate")) {
                            rssModel.setDate(text);
                        }
                        if (tagName.equals("author")) {
                            rssModel.setAuthor(text);
                        }
                        // Clearing tagName after the first text event means later text in the same
                        // item, such as whitespace after a closing tag, cannot overwrite a field
                        // already set.
                        tagName = "";
                    }
                }
                eventType = xmlPullParser.next();
            }
        } catch (Exception e){
            DebugLog.d(TAG, "Error");
        }
        return rssList;
    }

    /**
     * Looks only at the first img tag; returns an empty string when there is none or it holds no
     * matching image address.
     */
    public String getImageTagUrl(String html) {
        String url  = "";
        Matcher matcherImg = patternImgTag.matcher(html);
        if (matcherImg.find()) {
            String str = matcherImg.group();
            Matcher matcherUrl = patternImgUrl.matcher(str);
            if (matcherUrl.find()) {
                url = matcherUrl.group();
                return url;
            }
        }
        return url;
    }
}
