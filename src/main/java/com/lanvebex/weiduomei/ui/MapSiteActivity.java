/*
 * Shows a place on a Baidu map from the "address", "lat" and "lon" extras, together with the
 * device's last known position. initView starts the BMapManager, and initData builds the view.
 * initData fixes destPoint and currentPoint first, because addSiteOverlays, searchDrivingRoute,
 * showSitePopup and the navigation request all read them. Route results arrive asynchronously in
 * RouteSearchListener. The lifecycle overrides pass resume, pause and destroy on to the MapView
 * and to the manager.
 */
package com.lanvebex.weiduomei.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviPara;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.ViewBitmapUtil;
import com.lanvebex.weiduomei.map.MarkerOverlay;
import com.lanvebex.weiduomei.map.RouteSearchListener;

/**
 * 公司地图
 * 
 */
@SuppressLint("HandlerLeak")
public class MapSiteActivity extends BaseActivity {

	String apiKey = "YOUR_BAIDU_MAP_KEY";
	private MapView mapView;
	private MapController mapController;
	private BMapManager mapManager;
	MKSearch search;
	/**
	 * Always non-null once initData has run, because a fixed fallback point is used when no usable
	 * extras arrive.
	 */
	public GeoPoint destPoint; // 公司经纬度即终点
	public LocationClient locationClient = null;
	public BDLocationListener locationListener = new LocationListenerImpl();
	/**
	 * Set true only by getCurrentLocation when a provider returns a last known fix.
	 */
	private boolean located = false;
	private String latText; // 公司纬度
	private String lonText; // 公司经度
	private double currentLatitude; // 当前位置的纬度
	private double currentLongitude; // 当前位置的经度
	GeoPoint currentPoint; // 当前位置的startPoint
	PopupOverlay popupOverlay; // 弹出泡泡
	View popupView; // 泡泡view
	View popInfoView; // 泡泡中的布局view
	TextView popText; // 泡泡中显示公司地址的TextView

	private static String LOG_TAG = "MapSiteActivity";
	private String addressText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	// 添加公司位置的覆盖物
	private void addSiteOverlays(){
		Drawable marker = getResources().getDrawable(R.drawable.icon_site); // 得到需要标在地图上的资源
		OverlayItem companyItem = new OverlayItem(destPoint,"item1", "item1");
		OverlayItem currentPointItem = new OverlayItem(currentPoint,"item2", "item2");

		MarkerOverlay itemOverlay = new MarkerOverlay(marker, mapView);

		// Clearing first leaves this marker overlay as the only one on the map; both items share
		// the same marker drawable.
		mapView.getOverlays().clear();
		mapView.getOverlays().add(itemOverlay);
		itemOverlay.addItem(companyItem); // 添加OverlayItem到ItemizedOverlay实例
		itemOverlay.addItem(currentPointItem);
		mapView.refresh();
	}

	@Override
	protected void initView() {
		addressText=getIntent().getStringExtra("address"); // 取地址
		
		// The manager is created and initialized before setContentView inflates the layout that
		// holds the MapView; onResume, onPause and onDestroy use it afterwards.
		mapManager = new BMapManager(getApplication());
		mapManager.init(apiKey, null);
		
		setContentView(R.layout.activity_mapsite);
	}

	@Override
	protected void initData() {
		mapView = (MapView)findViewById(R.id.map_View);
		mapView.setBuiltInZoomControls(true);
		mapView.setTraffic(true);
		
		mapController = mapView.getController();
		search = new MKSearch();
		search.init(mapManager, new RouteSearchListener(this,mapView));
		// 获取经纬度
		latText = getIntent().getStringExtra("lat");
		lonText = getIntent().getStringExtra("lon");
		Log.v(LOG_TAG, "lat--" + latText + "--lon--" + lonText);
		
		// Both extras must be non-empty; otherwise destPoint stays null and the fallback below is
		// used.
		if(latText != null && !latText.equals("") && lonText!=null && !lonText.equals("")){
			// 插入site的经纬度
			destPoint = new GeoPoint((int) Double.parseDouble(latText),(int) Double.parseDouble(lonText));
			// The constructor's whole-degree values are replaced here by E6 values, for example
			// "38.015153" becoming 38015153.
			destPoint.setLatitudeE6((int) (Double.parseDouble(latText) * 1E6));
			destPoint.setLongitudeE6((int) (Double.parseDouble(lonText) * 1E6));
		} 
		
		if(destPoint == null){
			Log.v("MapSiteActivity", "默认的经纬度");
			destPoint = new GeoPoint(38015153, 112449119);
		}
		
		Log.v(LOG_TAG, destPoint.getLatitudeE6() + "-----"+ destPoint.getLongitudeE6());
		mapController.setCenter(destPoint);
		mapController.setZoom(12);

		// When no provider has a fix, located stays false and the returned point is replaced by
		// fixed coordinates.
		currentPoint=getCurrentLocation();
		if(!located){
			Log.v("MapSiteActivity", "定位失败");
			currentPoint=new GeoPoint(40015153, 123449119);
		}
		// 注册定位监听
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		
		// These three calls read destPoint and currentPoint, so they must come after both are
		// settled.
		addSiteOverlays();
		searchDrivingRoute();
		showSitePopup();
		
		NaviPara para = new NaviPara();
		para.startPoint = currentPoint;
		para.startName = "从这里开始";
		para.endPoint = destPoint;
		para.endName = "到这里结束";
		// This opens the separate Baidu Maps app; if it is missing or unsupported, a dialog offers
		// to install it, and the listeners handle the two buttons.
		try {
		    BaiduMapNavigation.openBaiduMapNavi(para,this);
		} catch (BaiduMapAppNotSupportNaviException e) {
		    e.printStackTrace();
		    AlertDialog.Builder builder = new AlertDialog.Builder(this);  
            builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");  
            builder.setTitle("提示");  
            builder.setPositiveButton("确认", new MapNavigateListener(this));  
            builder.setNegativeButton("取消", new MapDismissListener(this));  
            builder.create().show();
		}

	}

	@Override
	protected void initListeners() {

	}
	
	// 获取当前位置
	public GeoPoint getCurrentLocation(){
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE); 
		// The network provider is tried first and gps only if it has no last known fix; neither
		// call requests a new fix.
		Location location =  locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (location == null) { // 如果为空，就换成gps定位
			location = locationManager.getLastKnownLocation("gps");
		}
		if(location == null){
			Toast.makeText(this, "无法获取自己的位置", Toast.LENGTH_SHORT).show();
			currentLatitude = 34.824289;
			currentLongitude = 113.689044;
		}else { // 定位成功后
			// The degrees are scaled to millionths and truncated, so a latitude of 38.0151537
			// becomes 38015153.
			located = true;
			// 得到纬度 用1E6将精度扩大1000000倍
			currentLatitude = (int) (location.getLatitude() * 1E6);
			// 得到经度
			currentLongitude = (int) (location.getLongitude() * 1E6);
		}
		// Without a fix, the point is built from the fallback values above and not from a
		// location.
		return new GeoPoint((int)currentLatitude, (int)currentLongitude);		
	}
	
	// 显示公司地址的泡泡
	public void showSitePopup() {
		// 将公司的地址作为popup显示出来
		popupOverlay = new PopupOverlay(mapView,new MapPopupListener(this));
		// The popup is drawn from a bitmap of the inflated view, so the address text must be set
		// before getBitmapFromView runs.
		popupView = getLayoutInflater().inflate(R.layout.map_pop, null);
		popInfoView = popupView.findViewById(R.id.popinfo);
		popText = ((TextView) popupView.findViewById(R.id.textcache));
		popText.setText(addressText);
		Bitmap[] bitMaps = { ViewBitmapUtil.getBitmapFromView(popInfoView) };
		// The popup is anchored 1000 E6 units (0.001 degree) north of the site, for example
		// latitudeE6 38015153 becomes 38016153.
		GeoPoint pt = new GeoPoint(destPoint.getLatitudeE6()+1000, destPoint.getLongitudeE6());
		popupOverlay.showPopup(bitMaps, pt, 32);
	}
		
	public void searchDrivingRoute() {
		// 初始化起点
		MKPlanNode startPoint = new MKPlanNode();
		startPoint.pt = currentPoint;
		// 初始化终点
		MKPlanNode endPoint = new MKPlanNode();
		// No city names are passed, only the two points; the plan arrives in the
		// RouteSearchListener that was registered in initData.
		endPoint.pt = destPoint;
		// 设定驾车路线策略
		search.setDrivingPolicy(0);
		// 发起驾车规划路线搜索
		search.drivingSearch(null, startPoint, null, endPoint);
	}
		
	@Override
	public void onDestroy() {
		super.onDestroy();
		 // The MapView is destroyed before the manager, and the manager is nulled so that the
		 // guards in onResume and onPause skip it afterwards.
		 mapView.destroy();
		 if (mapManager != null) {
    		mapManager.destroy();
    		mapManager = null;
    	 }
	}
	
	@Override
    protected void onResume() {
        // Forwards resume to the MapView and restarts the manager while it still exists.
        super.onResume();
        //MapView的生命周期与Activity同步
        mapView.onResume();
        if (mapManager != null) {
            mapManager.start();
        }
    }
	
	@Override
    protected void onPause() {
        super.onPause();
        //MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mapView.onPause();
        if (mapManager != null) {
            mapManager.stop();
        }
    }

}
