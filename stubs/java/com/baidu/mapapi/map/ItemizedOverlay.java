// Stand-in for the Baidu map SDK's ItemizedOverlay: markers drawn with one icon on a MapView.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.graphics.drawable.Drawable;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	protected final Drawable marker;
	protected final MapView mapView;
	private final List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(Item item) {
		items.add(item);
	}

	public Item getItem(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}
}
