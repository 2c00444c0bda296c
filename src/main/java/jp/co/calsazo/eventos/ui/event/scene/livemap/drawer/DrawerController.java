/*
 * A sliding-up drawer over the live map whose contents are produced by one swappable
 * DrawerContentsProvider. EventBus events from search, map marker taps, category and title taps
 * each clean the current provider, create a matching provider and call layout() on it. A slide
 * listener asks the provider for its offsets to toggle an overlay toolbar and to post the drawer's
 * visible bottom height as DrawerEvent.OnUpdateBottomOffset. Map single taps hide the panel or
 * restore the last collapsed or anchored state, and EventBus registration follows window attach
 * and detach.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.ActionStack;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.Action;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.TopDrawerAction;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style.BoothDrawerContentsProvider;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style.CategoryDrawerContentsProvider;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style.DrawerContentsProvider;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style.ListDrawerContentsProvider;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style.PlaceDrawerContentsProvider;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style.TopDrawerContentsProvider;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style.TypeDrawerContentsProvider;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.GmsEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.event.SearchDidSubmitCandidate;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.event.SearchDidSubmitSearch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DrawerController extends SlidingUpPanelLayout
{
	public static class Event
	{
		public static class ScheduleDidTap
		{
			public Integer contentId;
			public Integer scheduleId;

			public ScheduleDidTap(Integer contentId, Integer scheduleId)
			{
				this.contentId = contentId;
				this.scheduleId = scheduleId;
			}
		}
	}

	private static final String TAG = DrawerController.class.getSimpleName();

	/**
	 * The current provider; every replacement calls clean() on the old one before assigning the
	 * new one.
	 */
	private DrawerContentsProvider drawerContentsProvider = new TopDrawerContentsProvider(this);

	/**
	 * Last COLLAPSED or ANCHORED state, restored after the panel was hidden by a map tap; starts
	 * ANCHORED.
	 */
	private PanelState previousPanelState = PanelState.ANCHORED;

	private int contentId;

	private boolean isOverlayToolbarShowing = false;

	private ActionStack actionStack = null;

	/**
	 * Handed out by reference; OnDefaultDrawerRedisplay swaps in a new list, so references taken
	 * earlier stop being shared.
	 */
	private List<Integer> purposeCheckIds = new ArrayList<>();

	/**
	 * Makes firstViewSpotDrawer act at most once per instance.
	 */
	private boolean isViewFirstDrawer = false;

	public List<Integer> getPurposeCheckIds()
	{
		return purposeCheckIds;
	}


	public void setContentId(int contentId)
	{
		this.contentId = contentId;
	}


	public void setActionStack(ActionStack actionStack)
	{
		this.actionStack = actionStack;
	}


	public void setAction(Action action)
	{
		if (actionStack == null)
		{
			return;
		}
		actionStack.push(action);
	}


	public int getContentId()
	{
		return contentId;
	}


	public void firstViewSpotDrawer(LiveMapDrawerContentViewEntity entity)
	{
		/**
		 * 一度でも表示処理を行っている場合
		 */
		if (isViewFirstDrawer || entity == null)
		{
			this.isViewFirstDrawer = true;
			return;
		}

		// Requires setActionStack to have been called, since unlike setAction this dereferences
		// the stack without a null check; no layout() is called here, so the new provider shows on
		// the next layout, such as the one in onAttachedToWindow.
		actionStack.push(new TopDrawerAction());

		switch (entity.getType())
		{
			case Place:
				drawerContentsProvider.clean();
				drawerContentsProvider = new PlaceDrawerContentsProvider(this, entity.connection_content_id, entity.connection_id);
			break;

			case Booth:
				drawerContentsProvider.clean();
				drawerContentsProvider = new BoothDrawerContentsProvider(this, entity.connection_content_id, entity.connection_id);
			break;

			default:
			break;
		}

		// Reached for every type, so even an entity that is neither Place nor Booth uses up the
		// single first display.
		this.isViewFirstDrawer = true;
	}


	public DrawerController(Context context)
	{
		super(context);
		init();
	}


	public DrawerController(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}


	public DrawerController(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}


	private void init()
	{
		// 基本設定
		setPanelHeight((int) getResources().getDimension(R.dimen.live_map_drawer_handle_height));

		setClipPanel(false);
		setOverlayed(true);
		setCoveredFadeColor(Color.TRANSPARENT);
		addPanelSlideListener(new SimplePanelSlideListener()
		{
			@Override
			public void onPanelSlide(View panel, float slideOffset)
			{
				// 範囲外のオフセットは無視
				if (slideOffset > 1.0)
				{
					return;
				}

				/**
				 * 以下スクロール中の処理
				 */
				/**
				 * オーバーレイツールバーの表示・非表示制御
				 */
				if (drawerContentsProvider.shouldSHowOverlayToolBar())
				{
					// Reaching the provider's toolbar ratio reports the top each time; the flag
					// makes drawerDidLeaveTop fire only once on the way back down.
					if (slideOffset >= drawerContentsProvider.getToolBarBottomOffsetRatio())
					{
						drawerContentsProvider.drawerDidReachTop();
						isOverlayToolbarShowing = true;
					}
					else
					{
						if (isOverlayToolbarShowing)
						{
							drawerContentsProvider.drawerDidLeaveTop();
							isOverlayToolbarShowing = false;
						}
					}
				}

				// アンカーポイントより大きいとき
				if (slideOffset > drawerContentsProvider.getAnchorOffsetRatio() - 0.001f)
				{
					// Above the anchor, with 0.001 tolerance, no offset is posted, so the selector
					// stays where it was at the anchor.
					return;
				}

				/**
				 * 座標（一旦正規化）
				 */
				float offsetFromAnchor = drawerContentsProvider.getDrawerRangeHeight() * Math.abs(slideOffset);

				/**
				 * スクロール方向
				 */
				int direction = (slideOffset > 0.0f) ? 1 : -1;

				// Minimum height plus or minus range times the absolute offset, e.g. min 200,
				// range 600: offset 0.25 gives 350, offset -0.1 gives 140.
				int bottomOffset = (int) (drawerContentsProvider.getMinimumDrawerHeight() + offsetFromAnchor * direction);

				// Heights below 3 px, as the drawer goes out of view, are not posted.
				if (bottomOffset < 3)
				{
					return;
				}

				// イベント送信
				EventBus.getDefault().post(new DrawerEvent.OnUpdateBottomOffset(bottomOffset));
			}

			@Override
			public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState)
			{
				// Covers reaching the top by a direct state change, where the slide callback may
				// not cross the toolbar ratio.
				if (newState == PanelState.EXPANDED)
				{
					DrawerController.this.drawerContentsProvider.drawerDidReachTop();
					isOverlayToolbarShowing = true;
				}

				// EXPANDED and HIDDEN are not remembered, so a restore never reopens fully or
				// stays hidden.
				if (newState == PanelState.COLLAPSED || newState == PanelState.ANCHORED)
				{
					previousPanelState = newState;
				}
			}
		});
	}


	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
	}


	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		// Paired with unregister in onDetachedFromWindow so events are received only while
		// attached.
		EventBus.getDefault().register(this);

		// NOTE: dragViewをただタップされても何も起こらないようにしておく
		findViewById(R.id.live_map_drawer_handle_area).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

			}
		});

		// コンテンツ領域のタップも消費する
		findViewById(R.id.live_map_drawer_content_area).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

			}
		});

		// Lays out whatever provider is current when attached, the Top provider unless it was
		// replaced before attach.
		drawerContentsProvider.layout();
	}


	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();

		EventBus.getDefault().unregister(this);
	}


	@Subscribe
	public void on(GmsEvent.SingleTap.DecorateSurfaceWithItems event)
	{
		// 直前のパネル状態に戻す
		setPanelState(previousPanelState);
	}


	@Subscribe
	public void on(GmsEvent.SingleTap.ScatterAndHideSurfaceItems event)
	{
		setPanelState(PanelState.HIDDEN);
	}


	/**
	 * ドロワーの状態を少し遅らせる
	 * @param panelState
	 */
	public void delayPanelState(final PanelState panelState)
	{
		// The Handler binds to the calling thread's looper; the worker thread only posts back to
		// it, so setPanelState runs later on that thread after messages already queued, letting a
		// provider's layout() run first.
		final Handler handler = new Handler();
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						setPanelState(panelState);
					}
				});
			}
		}).start();
	}


	/////////////////////////////////////////////////////////////////////////////
	@Subscribe
	public void on(SearchDidSubmitCandidate event)
	{
		// Only Place and Booth candidates replace the drawer; other types return before layout,
		// leaving the current provider in place.
		switch (event.entity.getType())
		{
			case Place:
				drawerContentsProvider.clean();
				drawerContentsProvider = new PlaceDrawerContentsProvider(this, event.entity.connection_content_id, event.entity.connection_id);
			break;

			case Booth:
				drawerContentsProvider.clean();
				drawerContentsProvider = new BoothDrawerContentsProvider(this, event.entity.connection_content_id, event.entity.connection_id);
			break;

			default:
				return;
		}

		drawerContentsProvider.layout();
	}


	@Subscribe
	public void on(SearchDidSubmitSearch event)
	{
		// An empty result leaves the drawer as is; one hit opens its detail drawer, several open a
		// list drawer.
		if (event.entities.size() == 0)
		{
			return;
		}

		if (event.entities.size() == 1)
		{
			LiveMapDrawerContentViewEntity entity = event.entities.get(0);
			switch (entity.getType())
			{
				case Place:
					drawerContentsProvider.clean();
					drawerContentsProvider = new PlaceDrawerContentsProvider(this, entity.connection_content_id, entity.connection_id);
				break;

				case Booth:
					drawerContentsProvider.clean();
					drawerContentsProvider = new BoothDrawerContentsProvider(this, entity.connection_content_id, entity.connection_id);
				break;

				default:
					return;
			}
		}
		else
		{
			drawerContentsProvider.clean();
			drawerContentsProvider = new ListDrawerContentsProvider(this, event.entities);
		}
		drawerContentsProvider.layout();
	}


	@Subscribe
	public void on(DrawerEvent.OnPlaceTap event)
	{
		drawerContentsProvider.clean();
		drawerContentsProvider = new PlaceDrawerContentsProvider(this, event.contentId, event.placeId);
		drawerContentsProvider.layout();
	}


	@Subscribe
	public void on(DrawerEvent.OnBoothTap event)
	{
		drawerContentsProvider.clean();
		drawerContentsProvider = new BoothDrawerContentsProvider(this, event.contentId, event.boothId);
		drawerContentsProvider.layout();
	}


	/////////////////////////////////////////////////////////////////////////////
	@Subscribe
	public void on(GmsEvent.MarkerTap.PlaceMarkerDidTap event)
	{
		drawerContentsProvider.clean();
		drawerContentsProvider = new PlaceDrawerContentsProvider(this, event.contentId, event.placeId);
		drawerContentsProvider.layout();
		// The drawer is anchored after the new contents are laid out, via the queued state change.
		delayPanelState(PanelState.ANCHORED);
	}


	@Subscribe
	public void on(GmsEvent.MarkerTap.BoothMarkerDidTap event)
	{
		drawerContentsProvider.clean();
		drawerContentsProvider = new BoothDrawerContentsProvider(this, event.contentId, event.boothId);
		drawerContentsProvider.layout();
		delayPanelState(PanelState.ANCHORED);
	}


	/////////////////////////////////////////////////////////////////////////////
	@Subscribe
	public void on(DrawerEvent.OnCategoryTap event)
	{
		drawerContentsProvider.clean();
		// Uses the content id set by setContentId; before that call it is 0.
		List<LiveMapDrawerContentViewEntity> entities = new LiveMapWorker().getCategoryContent(contentId, event.categoryId);
		drawerContentsProvider = new CategoryDrawerContentsProvider(this, entities, event.categoryId);
		drawerContentsProvider.layout();
	}


	////////////////////////////////////////////////////////////////////////////
	@Subscribe
	public void on(DrawerEvent.OnDefaultDrawerRedisplay event)
	{
		// Resets the purpose selections together with returning to the Top drawer.
		purposeCheckIds = new ArrayList<Integer>();
		drawerContentsProvider.clean();
		drawerContentsProvider = new TopDrawerContentsProvider(this);
		drawerContentsProvider.layout();
	}


	//////////////////////////////////////////////////////////////////////////////
	@Subscribe
	public void on(DrawerEvent.OnTopDrawerTitleTap event)
	{
		drawerContentsProvider.clean();
		// Shows the entities that came with the tapped title, under that title and type.
		drawerContentsProvider = new TypeDrawerContentsProvider(this, event.title, event.type, event.entities);
		drawerContentsProvider.layout();
	}
}
