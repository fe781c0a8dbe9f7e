/*
 * Builds a fragment pager with one news-list page per category. loadCategoryNews stores all titles
 * at once, then for each category fetches its article list over HTTP, caches it by category id and
 * posts a message. The handler, created along with the adapter, turns each message into a page and
 * appends it through addFragment. Pages therefore arrive one by one after their titles, and page i
 * takes title i as long as the messages are handled in the order they were sent.
 */
package com.lanvebex.weiduomei.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.model.Item;
import com.lanvebex.weiduomei.parser.ArticleListParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class BasePageAdapter extends FragmentPagerAdapter {

	/**
	 * Used for string resources and UI-thread toasts, and passed on to every page the handler
	 * builds.
	 */
	Activity activity;
	int titleResId;

	public BasePageAdapter(FragmentActivity fa, int titleResId) {
		super(fa.getSupportFragmentManager());
		this.activity = fa;
		this.titleResId = titleResId;
	}

	public ArrayList fragments = new ArrayList();
	public List titles = new ArrayList();
	/**
	 * Holds the list from the latest pass of loadCategoryNews; a failed fetch leaves null here.
	 */
	List newsList = new ArrayList();
	/**
	 * Maps category id to fetched list; a repeated id replaces the earlier entry, and a failed
	 * fetch stores null.
	 */
	Map newsCache = new HashMap();
	int categoryId;

	@Override
	public int getItemPosition(Object object) {
		// Reporting every item as POSITION_NONE makes the pager rebuild its pages after each
		// notifyDataSetChanged, for example when addFragment appends one.
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}

	public void addFragment(Fragment fragment) {
		fragments.add(fragment);
		notifyDataSetChanged();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// 保留已创建的页面，不做销毁
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	/**
	 * categories must have at least as many entries as categoryTitles, since both are indexed by
	 * the same i.
	 * Each pass blocks on a network fetch before posting its message.
	 */
	public void loadCategoryNews(List categoryTitles, List categories) {
		Log.v("BasePageAdapter", "categoryTitles.size=" + categoryTitles.size());
		this.titles.addAll(categoryTitles);
		for (int i = 0; i < categoryTitles.size(); i++) {
			this.categoryId = ((Item) categories.get(i)).getId();
			Log.v("BasePageAdapter", this.categoryId + "");
			// With categoryId 7 the request is the app_host string, then
			// GETNewsList.json?k=2&appUserName= and the appUserName string, then
			// &page=1&qrytype=havecategory&categoryid=7.
			newsList = fetchNewsList(activity.getString(R.string.app_host)
					+ "GETNewsList.json" + "?k=2&" + "appUserName="
					+ activity.getString(R.string.appUserName)
					+ "&page=1&qrytype=havecategory&categoryid="
					+ this.categoryId);
			this.newsCache.put(this.categoryId, newsList);
			// The message carries this category's list and id, so each page gets its own.
			Message msg = this.handler.obtainMessage();
			msg.what = 1;
			msg.arg1 = this.categoryId;
			msg.obj = newsList;
			msg.sendToTarget();
		}
	}

	/**
	 * The no-argument Handler constructor runs during field initialisation, so the handler uses
	 * the looper of the thread that constructs the adapter, and addFragment runs on that thread.
	 */
	Handler handler = new PageHandler(this);

	@Override
	public CharSequence getPageTitle(int position) {
		return (CharSequence) this.titles.get(position);
	}

	public void clearAll() {
		// Only the page and title lists are emptied; newsCache keeps its entries.
		fragments.clear();
		titles.clear();
	}

	/**
	 * Returns null if the request or the parsing throws; a short toast is shown on the UI thread in
	 * that case.
	 */
	private List fetchNewsList(String url) {
		DefaultHttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		List list = null;
		try {
			HttpResponse response = client.execute(get);
			HttpEntity entity = response.getEntity();
			String body = EntityUtils.toString(entity);
			Log.v("BasePageAdapter", body + "-------item");
			list = new ArticleListParser().parseArticleList(body);
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(() -> Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show());
		} finally {
			// Each call builds its own client and shuts its connections down here, whether the
			// request succeeded or threw.
			client.getConnectionManager().shutdown();
		}
		return list;
	}
}
