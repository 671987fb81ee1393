/*
 * List adapter for a fixed list of apps: each row shows an icon from mThumbIds, a name and a
 * description. Tapping the icon or the download image opens Web with that row's URL. The row count
 * comes from the URL array, and all four arrays are read at the same position.
 */
package com.selbetia.mollywoodninja;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MyAdapters extends BaseAdapter {

	LayoutInflater inflater;
	String names[];
	String web_url_android[];
	String details[];
	Context context;
	/**
	 * Icons are in row order. With 11 entries here, the URL array must have at most 11 items, and
	 * names and details at least as many as the URLs, or getView goes out of bounds.
	 */
	public Integer[] mThumbIds = { R.drawable.enchuvadi, 
			R.drawable.enjuvadi,
			R.drawable.cooking,
			R.drawable.films,
			R.drawable.sharemarket,
			R.drawable.uktourism,
			R.drawable.amazingindia,
			R.drawable.kpsc,
			R.drawable.ibps,
			R.drawable.idukki_icon,
			R.drawable.thodupuzha};


	public MyAdapters(Context context, String[] appNames,String[] web_url_android,String details[]) {

		inflater = LayoutInflater.from(context);
		this.context = context;
		this.names = appNames;
		this.details = details;
		this.web_url_android = web_url_android;
	}

	public int getCount() {
		Log.d("The count ", String.valueOf(web_url_android.length));
		return web_url_android.length;
	}

	public Object getItem(int position) {
		// Returns the position itself as an Integer, not the row's data.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		View view = convertView;

		// Rows are inflated only when no recycled view is passed in, and the ViewHolder stored as
		// the tag avoids repeated findViewById calls.
		if (view == null) {
			Log.d("The Position",String.valueOf(position));
			view = inflater.inflate(R.layout.apps_list_row, null);

			holder = new ViewHolder();
			holder.button_download  = (ImageView) view
					.findViewById(R.id.btn_download);	
			holder.image = (ImageView) view.findViewById(R.id.image_icon);
			holder.name = (TextView)view.findViewById(R.id.tittle);
			holder.discription = (TextView)view.findViewById(R.id.discription);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		holder.image.setImageResource(mThumbIds[position]);
		holder.name.setText(names[position]);
		holder.discription.setText(details[position]);


		// Listeners are set on every bind, replacing those of a recycled row, so each click uses
		// the current position.
		holder.button_download.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.d("The android url",web_url_android[position]);
				Intent intent = new Intent(context,Web.class);
				// context may be the application context, as OurApps passes, and starting an
				// activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("url",web_url_android[position]);
				context.startActivity(intent);
			}
		});
		
		holder.image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.d("The android url",web_url_android[position]);
				Intent intent = new Intent(context,Web.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("url",web_url_android[position]);
				context.startActivity(intent);
			}
		});
		return view;
	}

	static class ViewHolder {
		ImageView image,button_download;
		TextView name,discription;

		public void setTextResources(String string) {
			
		}
	}
}
