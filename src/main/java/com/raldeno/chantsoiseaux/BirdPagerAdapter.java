/*
 * Supplies the pages of a ViewPager: one page per drawable in images, each showing the image and
 * the name at the same index. Pages are inflated on demand and added to the container. The page
 * view itself is returned as the key, which isViewFromObject matches by identity and destroyItem
 * removes.
 */
package com.raldeno.chantsoiseaux;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class BirdPagerAdapter extends PagerAdapter {
	private Context context;
	/**
	 * Indexed in step with names; its length sets the page count, so names needs at least as many
	 * entries.
	 */
	private int[] images;
	private String[] names;

	public BirdPagerAdapter(Context context, int[] images, String[] names) {
		this.context = context;
		this.images = images;
		this.names = names;
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = mLayoutInflater.inflate(R.layout.viewpager_item,
				container, false);

		TextView textView = (TextView) itemView.findViewById(R.id.bird_title);
		ImageView imageView = (ImageView) itemView.findViewById(R.id.bird_img);

		textView.setText(names[position]);
		imageView.setImageResource(images[position]);

		container.addView(itemView);

		return itemView;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
