/*
 * Portal module model for one information entry, holding its HTML, ids, title, body, main image
 * and publication window; both constructors pass the fixed code 8 to PortalModuleModel.
 */
package jp.co.calsazo.eventos.model.portal;

public class PortalInformationModel extends PortalModuleModel {

    private static final String TAG = PortalInformationModel.class.getSimpleName();

    public String html;
    public int contentId;
    public int informationId;
    public String title;
    public String content;
    public String main_image;
    public long public_period_start;
    public long public_period_end;

    public PortalInformationModel() {
        super(8);
    }

    public PortalInformationModel(int contentId) {
        super(8, contentId);
    }
}
