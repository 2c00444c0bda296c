/*
 * Supplies rows for the floor selector list, one per LiveMapFloorEntity, reusing row views through
 * a ViewHolder tag. It tracks one current floor id and renders that row with a highlight
 * background, highlight text color and bold type, all other rows plain; both setters trigger
 * notifyDataSetChanged so visible rows are rebound.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.control.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;

/**
 * 
 * フロア選択リストのアダプター
 *
 */
public class ListFloorAdapter extends BaseAdapter
{
	private Context context;

	private View titleView;

	private int contentId;

	private LayoutInflater inflater;

	// 管理するリスト
	private List<LiveMapFloorEntity> entities;

	// 選択中のフロアID
	private int currentFloorId;


	// コンストラクタ
	public ListFloorAdapter(final Context context, int contentId, List<LiveMapFloorEntity> entities, int currentFloorId)
	{
		this.context = context;
		this.contentId = contentId;
		this.entities = entities;
		this.currentFloorId = currentFloorId;
		this.inflater = LayoutInflater.from(context);
	}


	public void setFloorsWithCurrentFloor(List<LiveMapFloorEntity> entities, int currentFloorId)
	{
		// The held list is mutated in place rather than replaced, so a caller sharing this list
		// object sees the new floors.
		this.entities.clear();
		this.entities.addAll(entities);

		this.currentFloorId = currentFloorId;

		notifyDataSetChanged();
	}


	public void setCurrentFloor(int currentFloorId)
	{
		this.currentFloorId = currentFloorId;
		notifyDataSetChanged();
	}


	/**
	 * Linear search by floor id; returns the index of the first matching entity.
	 */
	public int getPosition(int currentFloorId)
	{
		for (LiveMapFloorEntity entity : entities)
		{
			if (currentFloorId == entity.live_map_floor_id)
			{
				return entities.indexOf(entity);
			}
		}
		// An id not in the list yields position 0, the top row, rather than an error value.
		return 0;
	}


	@Override
	public int getCount()
	{
		return entities.size();
	}


	@Override
	public LiveMapFloorEntity getItem(int position)
	{
		return entities.get(position);
	}


	@Override
	public long getItemId(int position)
	{
		return 0;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = null;
		ViewHolder holder = null;
		LiveMapFloorEntity entity = entities.get(position);

		if (convertView == null)
		{
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.row_live_map_floor_selecter, parent, false);
			// タイトルの設定
			holder.title = (TextView) view.findViewById(R.id.title);

			view.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}

		holder.title.setText(entity.name);

		// 選択中のフロアを強調表示
		if (currentFloorId == entity.live_map_floor_id)
		{
			// Both branches set background, color and typeface, because a recycled row may still
			// carry the other state.
			view.setBackgroundColor(context.getResources().getColor(R.color.live_map_floor_selector));
			holder.title.setTextColor(context.getResources().getColor(R.color.live_map_floor_selector_select_title));
			holder.title.setTypeface(Typeface.DEFAULT_BOLD);
		}
		else
		{
			view.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			holder.title.setTextColor(context.getResources().getColor(R.color.live_map_floor_selector_title));
			holder.title.setTypeface(Typeface.DEFAULT);
		}

		return view;
	}

	// ViewHolder
	private class ViewHolder
	{
		// タイトル
		TextView title;
	}
}
