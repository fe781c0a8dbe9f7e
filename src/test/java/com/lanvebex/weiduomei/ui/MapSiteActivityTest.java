/*
 * Opens the map screen the way the main screen's pos button does, once the company info has
 * loaded. It checks the destination point, the map centre, the markers, the address popup and the
 * route. The route is searched asynchronously and is found by scanning the map's overlays. The
 * second test builds the screen directly with empty coordinate extras, and the screen falls back
 * to a fixed site.
 */
package com.lanvebex.weiduomei.ui;

import static com.lanvebex.weiduomei.TestSupport.next;
import static com.lanvebex.weiduomei.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.TestSupport;
import com.lanvebex.weiduomei.map.MarkerOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The map screen as the main screen's pos opens it with the loaded company's coordinates and
 * address: the marker, the address popup, the driving route to the company, and, with no Baidu
 * map app installed, the dialog whose confirm opens that app's download page.
 */
@RunWith(RobolectricTestRunner.class)
public class MapSiteActivityTest {

	@Test
	public void posShowsCompanySiteRouteAndOffersMapApp() {
		TestSupport.startServer();
		MiLaucherActivity1 main = Robolectric.buildActivity(MiLaucherActivity1.class).setup().get();
		// pos passes the company's coordinates, so the tap waits until companyInfo has arrived.
		waitUntil(() -> main.companyInfo != null);
		main.findViewById(R.id.pos).performClick();
		MapSiteActivity map = next(main, MapSiteActivity.class);

		GeoPoint dest = map.destPoint;
		// GeoPoint holds degrees times 1E6 as integers. A latitude of "39.92" becomes 39920000,
		// and a difference of 1 is allowed for rounding.
		assertEquals(Math.round(Double.parseDouble(main.companyInfo.latitude) * 1E6), dest.getLatitudeE6(), 1);
		assertEquals(Math.round(Double.parseDouble(main.companyInfo.longitude) * 1E6), dest.getLongitudeE6(), 1);
		MapView mapView = (MapView) map.findViewById(R.id.map_View);
		// assertSame: the map is centred on the destination object itself, not on an equal copy.
		assertSame(dest, mapView.getMapCenter());

		// The first overlay holds two markers, the destination at index 0 and the user's current
		// point at index 1.
		MarkerOverlay markers = (MarkerOverlay) mapView.getOverlays().get(0);
		assertEquals(2, markers.size());
		assertSame(dest, markers.getItem(0).getPoint());
		assertSame(map.currentPoint, markers.getItem(1).getPoint());

		assertTrue(mapView.getOverlays().contains(map.popupOverlay));
		assertEquals(main.companyInfo.address, map.popText.getText().toString());

		// The driving route arrives later, as a RouteOverlay added to the map.
		waitUntil(() -> route(mapView) != null);
		MKRoute route = route(mapView);
		// The route runs from the current point to the destination, compared by E6 values because
		// the route keeps its own points.
		assertEquals(map.currentPoint.getLatitudeE6(), route.getStart().getLatitudeE6());
		assertEquals(map.currentPoint.getLongitudeE6(), route.getStart().getLongitudeE6());
		assertEquals(dest.getLatitudeE6(), route.getEnd().getLatitudeE6());
		assertEquals(dest.getLongitudeE6(), route.getEnd().getLongitudeE6());

		// With no Baidu map app installed, the screen shows a dialog offering it.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the click's dismissal and activity start run before they are
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		Intent download = shadowOf(map).getNextStartedActivity();
		// Confirming opens the app's download page with ACTION_VIEW.
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://map.baidu.com/zt/client/index/", download.getDataString());
	}

	@Test
	public void companyWithoutCoordinatesFallsBackToDefaultSite() {
		// Empty strings stand for a company without coordinates.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapSiteActivity.class)
				.putExtra("lat", "").putExtra("lon", "");
		MapSiteActivity map = Robolectric.buildActivity(MapSiteActivity.class, intent).setup().get();
		// These fixed E6 values are the fallback destination, and the map is centred on that same
		// point.
		assertEquals(38015153, map.destPoint.getLatitudeE6());
		assertEquals(112449119, map.destPoint.getLongitudeE6());
		assertSame(map.destPoint, ((MapView) map.findViewById(R.id.map_View)).getMapCenter());
	}

	/**
	 * Returns the route of the first RouteOverlay on the map, or null while none has been added.
	 */
	private static MKRoute route(MapView mapView) {
		for (Overlay overlay : mapView.getOverlays()) {
			if (overlay instanceof RouteOverlay) {
				return ((RouteOverlay) overlay).getRoute();
			}
		}
		return null;
	}
}
