/*
 * Sizes the live-map content view on each measure pass to the screen height plus an offset derived
 * from the drawer header, drawer handle, toolbar and status bar heights, then posts that offset on
 * the default EventBus as OnTopMarginDidAdjust so subscribers can shift their top margin by the
 * same amount.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.content;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.ComponentSizeUtil;

import org.greenrobot.eventbus.EventBus;

public final class ContentView extends FrameLayout
{
	public static class Event
	{
		/**
		 * イベント: 上部マージンを調整した
		 */
		public static class OnTopMarginDidAdjust
		{
			/**
			 * Pixel offset as computed in onMeasure; it is negative when toolbar plus status bar
			 * are taller than header plus handle.
			 */
			public int offset = 0;

			OnTopMarginDidAdjust(int offset)
			{
				this.offset = offset;
			}
		}
	}


	public ContentView(Context context)
	{
		super(context);
		init();
	}


	public ContentView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}


	public ContentView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}


	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Each pair of dimensions is summed before truncating to int, e.g. header 120 + handle 40
		// = 160 minus toolbar 56 + status bar 24 = 80 gives 80; the context must be an Activity or
		// this cast throws.
		int topOffset = (int) (getResources().getDimension(R.dimen.live_map_drawer_content_detail_header_height) + getResources().getDimension(R.dimen.live_map_drawer_handle_height)) - (int) (getResources().getDimension(R.dimen.live_map_tool_bar_height) + ComponentSizeUtil
				.getStatusBarHeight((Activity) getContext()));

		LayoutParams params = (LayoutParams) getLayoutParams();
		// Before layout params exist, nothing is resized and no event is posted.
		if (params == null)
		{
			return;
		}

		params.height = ComponentSizeUtil.getScreenHeight() + topOffset;
		setLayoutParams(params);

		EventBus.getDefault().post(new Event.OnTopMarginDidAdjust(topOffset));
	}


	private void init()
	{

	}
}
