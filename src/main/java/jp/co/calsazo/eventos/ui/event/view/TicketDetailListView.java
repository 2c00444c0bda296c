/*
 * Shows a ticket's details as six icon-and-text rows: id, date, price, name, slot label and a
 * description. init inflates the layout and finds the views. setThemeColor tints all icons and
 * text from the theme's one text color. setData fills the rows and collapses any row whose text is
 * missing; the two setters do not depend on each other's order.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;

public class TicketDetailListView extends FrameLayout {

    private ImageView idImageView;
    private TextView idTextView;
    private ImageView dateImageView;
    private TextView dateTextView;
    private ImageView priceImageView;
    private TextView priceTextView;
    private ImageView nameImageView;
    private TextView nameTextView;
    private ImageView slotLabelImageView;
    private TextView slotLabelTextView;
    private ImageView myTicketDescriptionImageView;
    private TextView myTicketDescriptionTextView;

    public TicketDetailListView(Context context) {
        super(context);
        init();
    }

    public TicketDetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TicketDetailListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This four-argument FrameLayout constructor exists only from API 21, so it can only be used
     * on those devices.
     */
    public TicketDetailListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflates with this view as the parent and attaches, so the layout's content becomes
        // children of this FrameLayout and findViewById below can reach it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_ticket_detail_list, this);

        idImageView = (ImageView) findViewById(R.id.ticket_id_image_view);
        idTextView = (TextView) findViewById(R.id.ticket_id_text_view);
        dateImageView = (ImageView) findViewById(R.id.ticket_date_image_view);
        dateTextView = (TextView) findViewById(R.id.ticket_date_text_view);
        priceImageView = (ImageView) findViewById(R.id.ticket_price_image_view);
        priceTextView = (TextView) findViewById(R.id.ticket_price_text_view);
        nameImageView = (ImageView) findViewById(R.id.ticket_name_image_view);
        nameTextView = (TextView) findViewById(R.id.ticket_name_text_view);
        slotLabelImageView = (ImageView) findViewById(R.id.ticket_slot_label_image_view);
        slotLabelTextView = (TextView) findViewById(R.id.ticket_slot_label_text_view);
        myTicketDescriptionImageView = (ImageView) findViewById(R.id.ticket_my_ticket_description_image_view);
        myTicketDescriptionTextView = (TextView) findViewById(R.id.ticket_my_ticket_description_text_view);
        // Auto-linking is applied when text is set, so the mask has to be in place before setData
        // calls setText; web URLs in the description then become tappable links.
        myTicketDescriptionTextView.setAutoLinkMask(Linkify.WEB_URLS);
    }

    public void setThemeColor(ThemeColor themeColor) {
        // SRC_IN keeps each icon's shape and replaces its colors with the text color at 0.6 alpha,
        // so icons read lighter than the full-strength text beside them.
        idImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6F), PorterDuff.Mode.SRC_IN);
        dateImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6F), PorterDuff.Mode.SRC_IN);
        priceImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6F), PorterDuff.Mode.SRC_IN);
        nameImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6F), PorterDuff.Mode.SRC_IN);
        slotLabelImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6F), PorterDuff.Mode.SRC_IN);
        myTicketDescriptionImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6F), PorterDuff.Mode.SRC_IN);

        idTextView.setTextColor(themeColor.background.text);
        dateTextView.setTextColor(themeColor.background.text);
        priceTextView.setTextColor(themeColor.background.text);
        nameTextView.setTextColor(themeColor.background.text);
        slotLabelTextView.setTextColor(themeColor.background.text);
        myTicketDescriptionTextView.setTextColor(themeColor.background.text);
    }

    /**
     * Each argument fills one row. A null or empty text hides that row's icon and text together
     * with GONE, so the list closes up instead of leaving a blank line.
     */
    public void setData(String idText, String dateText, String priceText, String nameText, String slotLabelText, String myTicketDescriptionText) {
        if (idText == null || idText.isEmpty()) {
            idImageView.setVisibility(GONE);
            idTextView.setVisibility(GONE);
        }

        if (dateText == null || dateText.isEmpty()) {
            dateImageView.setVisibility(GONE);
            dateTextView.setVisibility(GONE);
        }

        if (priceText == null || priceText.isEmpty()) {
            priceImageView.setVisibility(GONE);
            priceTextView.setVisibility(GONE);
        }

        if (nameText == null || nameText.isEmpty()) {
            nameImageView.setVisibility(GONE);
            nameTextView.setVisibility(GONE);
        }

        if(slotLabelText == null || slotLabelText.isEmpty()) {
            slotLabelImageView.setVisibility(GONE);
            slotLabelTextView.setVisibility(GONE);
        }

        if (myTicketDescriptionText == null || myTicketDescriptionText.isEmpty()) {
            myTicketDescriptionImageView.setVisibility(GONE);
            myTicketDescriptionTextView.setVisibility(GONE);
        }

        // Texts are set even for hidden rows; a null argument leaves that TextView empty.
        idTextView.setText(idText);
        dateTextView.setText(dateText);
        priceTextView.setText(priceText);
        nameTextView.setText(nameText);
        slotLabelTextView.setText(slotLabelText);
        myTicketDescriptionTextView.setText(myTicketDescriptionText);
    }
}
