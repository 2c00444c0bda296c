/*
 * Builds one selectable row for a ticket, or for the large category the ticket belongs to, inside
 * a ticket widget. The caller chains setWidgetEntity, setEntity and setThemeColor, then calls
 * setUp. setUp copies the data into the views found by init and picks visibility and colors from
 * the widget's switches and the sale status. A tap anywhere on the base layout passes the entity
 * held at that moment to the OnSelectListener, if one is set.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;

public class TicketAdditionalView extends LinearLayout {

    protected ConstraintLayout baseLayout;
    protected View imageLayout;
    protected ImageCenterCropView imageView;
    protected TextView title;
    protected TextView period;
    protected TextView price;
    protected TextView purchaseStatus;
    protected TicketLotteryView lotteryView;
    protected TextView priceLabel;

    /**
     * Both entities are only stored by their setters; nothing on screen changes until setUp reads
     * them.
     */
    protected TicketEntity entity;
    protected TicketWidgetEntity widgetEntity;
    protected boolean isPortal = false;

    public TicketAdditionalView(Context context) {
        super(context);
        init();
    }

    public TicketAdditionalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TicketAdditionalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        // Inflates the row layout into this view itself, so the findViewById calls below search
        // the children just added.
        inflate(getContext(), R.layout.row_additional_ticket, this);

        // Stays false unless the hosting context is a BaseActivity, in which case that activity's
        // flag is copied once at construction.
        if (getContext() instanceof BaseActivity) {
            isPortal = ((BaseActivity) getContext()).isPortal;
        }

        baseLayout = (ConstraintLayout) findViewById(R.id.ticket_purchase_base_layout);
        imageLayout = findViewById(R.id.image_layout);
        imageView = (ImageCenterCropView) findViewById(R.id.image);
        title = (TextView) findViewById(R.id.title);
        period = (TextView) findViewById(R.id.period);
        purchaseStatus = (TextView) findViewById(R.id.ticket_purchase_status);
        lotteryView = (TicketLotteryView) findViewById(R.id.ticket_lottery_view);
        priceLabel = (TextView) findViewById(R.id.price_label);
        price = (TextView) findViewById(R.id.price);

        // The listener and the entity are read when the tap happens, not when init runs, so a
        // listener or entity set later is still used; with no listener the tap does nothing, and
        // with no entity the listener receives null.
        baseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelectListener != null) {
                    onSelectListener.onSelect(entity);
                }
            }
        });
    }

    public TicketAdditionalView setWidgetEntity(TicketWidgetEntity widgetEntity) {
        this.widgetEntity = widgetEntity;
        return this;
    }

    public TicketAdditionalView setEntity(TicketEntity entity) {
        this.entity = entity;
        return this;
    }
    /**
     * Writes the period text directly; setUp overwrites it, so this only sticks when called after
     * setUp.
     */
    public TicketAdditionalView setPeriod(String str) {
        period.setText(str);
        return this;
    }

    /**
     * The ripple background is built from the theme's base color, the sub color at 0.2 alpha, and
     * a border width and radius read from dimens; the price label uses the text color at 0.8 alpha
     * so it reads dimmer than the price.
     */
    public TicketAdditionalView setThemeColor(ThemeColor themeColor) {
        baseLayout.setBackground(LayoutUtil.getRippleDrawable(
                        getContext(),
                        themeColor.background.base,
                        ColorUtil.addAlpha(themeColor.background.subColor, 0.2F),
                        getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_base_border_width),
                        getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_base_radius)
                )
        );
        title.setTextColor(themeColor.background.text);
        period.setTextColor(themeColor.background.text);
        priceLabel.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.8F));
        price.setTextColor(themeColor.background.text);
        return this;
    }

    /**
     * Visibility is only ever switched to GONE or INVISIBLE here, never back to VISIBLE for the
     * image. A reused view keeps what an earlier call hid.
     */
    public TicketAdditionalView setUp() {

        // With no entity the title and period are blanked, but visibility, alpha and status text
        // keep whatever an earlier call left; widgetEntity is not read on this path.
        if(entity == null){
            title.setText("");
            period.setText("");
            return this;
        }

        // From here on widgetEntity must already be set, since each branch below reads its image,
        // price and status switches.
        TicketEntity.Status status;
        // A ticket without a large category shows its own image, title, period, lottery mark and
        // price, and takes its status from getStatus(); otherwise the category's image and title
        // are shown, with no period, no lottery mark and no price, and the status comes from
        // category_status.
        if (entity.ticket_large_category == null) {
            if (widgetEntity.image_visible) {
                imageView.drawableImageObject(entity.image, 16, 9, false);
            } else {
                imageLayout.setVisibility(GONE);
            }
            title.setText(entity.title);
            period.setText(entity.getPeriodString());
            if (entity.isLottery()) {
                lotteryView.setVisibility(VISIBLE);
            } else {
                lotteryView.setVisibility(GONE);
            }
            status = entity.getStatus();
            // Price and its label show together only when the widget allows prices and the ticket
            // is paid; a free ticket hides both.
            if (widgetEntity.price_visible && entity.is_pay) {
                priceLabel.setVisibility(VISIBLE);
                price.setVisibility(VISIBLE);
                price.setText(entity.getPriceString());
            } else {
                priceLabel.setVisibility(GONE);
                price.setVisibility(GONE);
            }
        } else {
            if (widgetEntity.image_visible) {
                imageView.drawableImageObject(entity.ticket_large_category.image, 16, 9, false);
            } else {
                imageLayout.setVisibility(GONE);
            }
            title.setText(entity.ticket_large_category.title);
            period.setText("");
            lotteryView.setVisibility(GONE);
            status = entity.category_status;
            priceLabel.setVisibility(GONE);
            price.setVisibility(GONE);
        }
        purchaseStatus.setText(status.toString(getContext()));
        // BeforeSale, SoldOut and Possession show the status in red; OnSale shows it in blue (0,
        // 119, 255). The period is made INVISIBLE for AfterSale and SoldOut, and AfterSale also
        // fades the title and lottery mark to 0.32 alpha. Every case sets alpha back to 1 or 0.32,
        // so a reused row does not keep an old fade.
        switch (status) {
            case BeforeSale:
                purchaseStatus.setVisibility(VISIBLE);
                purchaseStatus.setTextColor(Color.RED);
                period.setVisibility(VISIBLE);
                lotteryView.setAlpha(1f);
                title.setAlpha(1f);
                break;
            case OnSale:
                // INVISIBLE rather than GONE keeps the status's space, so the layout does not
                // shift when remaining stock runs out.
                if (entity.isValidRemaining()) {
                    purchaseStatus.setVisibility(VISIBLE);
                } else {
                    purchaseStatus.setVisibility(INVISIBLE);
                }
                purchaseStatus.setTextColor(Color.rgb(0, 119, 255));
                period.setVisibility(VISIBLE);
                lotteryView.setAlpha(1f);
                title.setAlpha(1f);
                break;
            case AfterSale:
                purchaseStatus.setVisibility(VISIBLE);
                purchaseStatus.setTextColor(Color.RED);
                period.setVisibility(INVISIBLE);
                lotteryView.setAlpha(0.32f);
                title.setAlpha(0.32f);
                break;
            case SoldOut:
                purchaseStatus.setVisibility(VISIBLE);
                purchaseStatus.setTextColor(Color.RED);
                period.setVisibility(INVISIBLE);
                lotteryView.setAlpha(1f);
                title.setAlpha(1f);
                break;
            case Possession:
                purchaseStatus.setVisibility(VISIBLE);
                purchaseStatus.setTextColor(Color.RED);
                period.setVisibility(VISIBLE);
                lotteryView.setAlpha(1f);
                title.setAlpha(1f);
                break;
            default:
                break;
        }

        // The widget switch wins over the status cases above: with status_visible off, both status
        // and period collapse whatever the status is.
        if (!widgetEntity.status_visible) {
            purchaseStatus.setVisibility(GONE);
            period.setVisibility(GONE);
        }

        return this;
    }

    public TicketEntity getTicketEntity() {
        return entity;
    }

    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public interface OnSelectListener {
        void onSelect(TicketEntity ticketEntity);
    }
}
