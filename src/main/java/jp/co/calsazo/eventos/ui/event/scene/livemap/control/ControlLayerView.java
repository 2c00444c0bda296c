/*
 * Drives the floor selector overlay of the live map from EventBus events: a venue change loads
 * that venue's floors from LiveMapWorker, shows or hides the selector, sizes the list to at most
 * five rows and builds or refills the floor adapter. A floor tap is posted back as OnSelectFloor
 * and handled here to highlight and, for long lists, scroll the selected row. Stair-shaped cover
 * images mark that more floors lie above or below, and the drawer's bottom offset is applied as
 * bottom padding.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.control;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;
import jp.co.calsazo.eventos.ui.event.scene.livemap.control.adapter.ListFloorAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.GmsEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * フロアセレクター等を表示するレイヤー
 */
public final class ControlLayerView extends FrameLayout
{
	public static class Event
	{
		/**
		 * イベント: フロアを選択する
		 */
		public static class OnSelectFloor
		{
			public int floorId;


			public OnSelectFloor(int floorId)
			{
				this.floorId = floorId;
			}
		}

		/**
		 * イベント: 現在地ボタンを押した
		 */
		public static class OnCurrentLocationButton
		{
			OnCurrentLocationButton()
			{}
		}
	}

	/**
	 * True only while the current venue has more than FLOOR_MAX_VISIBLE floors; read by the
	 * OnSelectFloor handler and the scroll listener.
	 */
	private boolean stairCoverVisible = false;

	/**
	 * Last venue that was fully set up; 0 until the first venue change, so repeated events for the
	 * same venue only refresh visibility.
	 */
	private int targetVenueId = 0;

	private ImageView stairCoverTop;

	private ImageView stairCoverBottom;

	private ListFloorAdapter adapter;

	private ListView listview;

	private List<LiveMapFloorEntity> entities;

	/**
	 * Rows shown at once; longer floor lists scroll and get stair covers.
	 */
	private static final int FLOOR_MAX_VISIBLE = 5;


	public ControlLayerView(Context context)
	{
		super(context);
		init();
	}


	public ControlLayerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}


	public ControlLayerView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}


	private void init()
	{
		Log.d("ControlLayerView", "ControlLayerView::init();");
		EventBus.getDefault().register(this);
	}


	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		if (!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().register(this);
		}

		// 現在地に戻るボタンを押したとき
		findViewById(R.id.current_location_button).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				EventBus.getDefault().post(new Event.OnCurrentLocationButton());
			}
		});

	}


	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();

		EventBus.getDefault().unregister(this);
	}


	@Subscribe
	public void on(DrawerEvent.OnUpdateBottomOffset event)
	{
		// Keeps the selector above the drawer: the drawer's visible height becomes this view's
		// bottom padding.
		setPadding(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingRight(), event.offset);
	}


	@Subscribe
	public void on(GmsEvent.SingleTap.DecorateSurfaceWithItems event)
	{
		// 表示
		setVisibility(View.VISIBLE);
	}


	@Subscribe
	public void on(GmsEvent.SingleTap.ScatterAndHideSurfaceItems event)
	{
		// 非表示
		setVisibility(View.INVISIBLE);
	}


	@Subscribe
	public void on(Event.OnSelectFloor event)
	{
		if (adapter == null)
		{
			return;
		}
		adapter.setCurrentFloor(event.floorId);

		if (stairCoverVisible)
		{
			// Puts the selected row two row heights below the list top, i.e. the middle of the
			// five visible slots; getPosition falls back to 0 for an unknown id.
			listview.setSelectionFromTop(adapter.getPosition(event.floorId), (int) (getContext().getResources().getDimension(R.dimen.live_map_floor_selecter_height) * 2));
		}
	}


	@Subscribe
	public void on(GmsEvent.Venue.ChangedWhenMoving event)
	{
		RoundClipFrameLayout round = (RoundClipFrameLayout) findViewById(R.id.round);

		listview = (ListView) findViewById(R.id.floor_select_list_view);
		stairCoverTop = (ImageView) findViewById(R.id.floor_select_stair_cover_top);
		stairCoverBottom = (ImageView) findViewById(R.id.floor_select_stair_cover_bottom);

		/**
		 * 初期化前の場合（マップ初期化処理）
		 */
		if (listview == null)
		{
			// The list is not inflated yet, so nothing is cached and no venue is recorded.
			return;
		}

		/**
		 * 強制的に非表示
		 */
		if (!event.isFloorVIsible)
		{
			round.setVisibility(View.GONE);
			return;
		}

		//On the move
		List<LiveMapFloorEntity> entities = new LiveMapWorker().getFloorByVenueId(event.venueId);
		// A venue with 0 or 1 floors hides the whole rounded container, since there is nothing to
		// choose.
		int floorCount = entities.size();
		/**
		 * フロアが存在しない場合の対処
		 */
		{
			switch (floorCount)
			{
			/**
			 * フロアが存在しない or 一つの場合
			 */
				case 0:
				case 1:
				{
					round.setVisibility(View.GONE);
					break;
				}
				default:
					listview.setVisibility(View.VISIBLE);
					round.setVisibility(View.VISIBLE);
					break;
			}
		}

		/**
		 *  会場が移動した場合
		 */
		if (this.targetVenueId == event.venueId)
		{
			// Visibility above is refreshed on every event, but floors and default selection are
			// reloaded only when the venue id changes.
			return;
		}
		this.targetVenueId = event.venueId;

		/**
		 *  デフォルトフロアを選択
		 */
		LiveMapFloorEntity defaultFloor = new LiveMapWorker().getDefaultFloorByVenueId(event.venueId);
		if (defaultFloor != null)
		{
			// EventBus delivers this on the posting thread before the adapter below is built or
			// refilled; on the first venue the adapter is still null, so the default id is also
			// passed to the adapter directly.
			EventBus.getDefault().post(new Event.OnSelectFloor(defaultFloor.live_map_floor_id));
		}

		/**
		 * 階段に見立てるかどうか
		 */
		floorCount = entities.size();

		// NOTE: 1.現在のフロアがリストの５階より上か下か判断して表示してあげて、２.スクロールがintBottom or intTopに到達してたらこれを非表示にする
		if (floorCount == 0 || floorCount == 1)
		{
			return;
		}

		// e.g. 8 floors shows both covers; 4 floors hides them and disables the scroll handling.
		if (floorCount > FLOOR_MAX_VISIBLE)
		{
			stairCoverTop.setVisibility(View.VISIBLE);
			stairCoverBottom.setVisibility(View.VISIBLE);
			stairCoverVisible = true;
		}
		else
		{
			stairCoverTop.setVisibility(View.GONE);
			stairCoverBottom.setVisibility(View.GONE);
			stairCoverVisible = false;
		}

		/**
		 *  行の高さｘ列（セット）
		 */
		int floorSelecterHeight = (int) getContext().getResources().getDimension(R.dimen.live_map_floor_selecter_height) * (floorCount > FLOOR_MAX_VISIBLE ? FLOOR_MAX_VISIBLE : floorCount);

		/**
		 * リストの高さの更新
		 */
		{
			// Layoutの変更処理
			ViewGroup.LayoutParams listViewParams = listview.getLayoutParams();
			// Row height times min(count, 5), e.g. 44 px rows and 8 floors give 220 px; the int
			// cast applies to the dimension before multiplying.
			listViewParams.height = floorSelecterHeight;
			listview.setLayoutParams(listViewParams);
		}

		if (adapter == null)
		{
			// Built once; the click listener captures this local list, which the adapter also
			// holds and refills in place on later venues, so positions keep matching the shown
			// floors.
			adapter = new ListFloorAdapter(getContext(), event.contentId, entities, defaultFloor != null ? defaultFloor.live_map_floor_id : 0);

			listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					// フロアを選択
					EventBus.getDefault().post(new Event.OnSelectFloor(entities.get(position).live_map_floor_id));
				}
			});

			// スクロール時
			listview.setOnScrollListener(new AbsListView.OnScrollListener()
			{
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState)
				{

				}


				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
				{
					/**
					 * 階段にみたてる処理
					 */

					/**
					 * 階段がない場合無視
					 */
					if (!stairCoverVisible)
					{
						return;
					}

					/**
					 * 階層が複数の場合:表示
					 */
					stairCoverTop.setVisibility(View.VISIBLE);
					stairCoverBottom.setVisibility(View.VISIBLE);

					// Only when exactly five rows are counted visible: first row 0 hides the top
					// cover, and first row equal to total minus five (e.g. 3 of 8) hides the
					// bottom cover.
					if (visibleItemCount == FLOOR_MAX_VISIBLE)
					{
						// 最上位
						if (firstVisibleItem == 0)
						{
							stairCoverTop.setVisibility(View.GONE);
						}
						// 最下位
						else if (firstVisibleItem == totalItemCount - FLOOR_MAX_VISIBLE)
						{
							stairCoverBottom.setVisibility(View.GONE);
						}
					}
				}
			});

			listview.setAdapter(adapter);
		}
		else
		{
			// Reuses the existing adapter and listeners, replacing the floors and current floor
			// for the new venue.
			adapter.setFloorsWithCurrentFloor(entities, defaultFloor != null ? defaultFloor.live_map_floor_id : 0);
		}
	}
}
