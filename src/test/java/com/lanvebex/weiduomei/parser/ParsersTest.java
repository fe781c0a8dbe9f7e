/*
 * Feeds each parser a literal server answer and checks which JSON keys end up in which model
 * fields. Most answers wrap an object or an array in "data"; the post result is read from a
 * top-level ret and msg. Fields are joined with "|" so that one assertion checks a whole mapping
 * and names the wrong field on failure. It also covers the edge cases the parsers have: optional
 * news columns left null, entries dropped or detail lists left empty when columns are missing, and
 * a non-JSON post answer turned into ret 1.
 */
package com.lanvebex.weiduomei.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanvebex.weiduomei.model.Article;
import com.lanvebex.weiduomei.model.Badge;
import com.lanvebex.weiduomei.model.CompanyInfo;
import com.lanvebex.weiduomei.model.Item;
import com.lanvebex.weiduomei.model.ItemRecord;
import com.lanvebex.weiduomei.model.KeyValueRecord;
import com.lanvebex.weiduomei.model.NamedPair;
import com.lanvebex.weiduomei.model.RecordInfo;
import com.lanvebex.weiduomei.model.StringTriple;
import com.lanvebex.weiduomei.model.TextBundle;
import com.lanvebex.weiduomei.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The parsers' mappings from the server's JSON ({"data":{...}} or {"data":[...]}) to the models
 * the screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

	/** The server's JSON, written with single quotes for brevity. */
	private static String json(String s) {
		// Every single quote becomes a double quote, so the test strings must not contain an
		// apostrophe in their text.
		return s.replace('\'', '"');
	}

	@Test
	public void companyAndAboutFillTheNamesTheScreensRead() {
		CompanyInfo c = new CompanyParser().parseCompany(json("{'data':{'companyName':'甲','content':'简介',"
				+ "'email':'a@b.c','fax':'1','address':'路','logoUrl1':'http://h/l.png','telphone':'2',"
				+ "'zip':'3','lat':'31.2','lng':'121.5'}}"));
		// The keys are renamed on the way: companyName to name, logoUrl1 to imageUrl, telphone to
		// phone, zip to postCode, and lat/lng to latitude/longitude, which are kept as strings.
		assertEquals("甲|简介|a@b.c|1|路|http://h/l.png|2|3|31.2|121.5", c.name + "|" + c.description + "|"
				+ c.email + "|" + c.fax + "|" + c.address + "|" + c.imageUrl + "|" + c.phone + "|" + c.postCode
				+ "|" + c.latitude + "|" + c.longitude);
		StringTriple about = new AboutParser().parseAbout(json("{'data':{'content':'C','website':'W','version':'V'}}"));
		assertEquals("C|W|V", about.getContent() + "|" + about.getWebsite() + "|" + about.getVersion());
	}

	@Test
	public void branchListAndDetailShareOneMapping() {
		// Left without its closing brace so the list closes it directly and the detail answer can
		// append a content key first.
		String branch = "{'id':7,'title':'店','address':'路','phone':'5','lat':'1','lng':'2','imgurl':'u'";
		// imgurl maps to imageUrl; the list parser returns a raw list, hence the cast.
		Article a = (Article) new BranchListParser().parseBranchList(json("{'data':[" + branch + "}]}")).get(0);
		Article d = new BranchDetailsParser().parseBranchDetails(json("{'data':" + branch + ",'content':'x'}}"));
		for (Article r : new Article[] { a, d }) {
			assertEquals("7|店|路|5|1|2|u", r.getId() + "|" + r.getTitle() + "|" + r.address + "|" + r.phone
					+ "|" + r.latitude + "|" + r.longitude + "|" + r.imageUrl);
		}
		assertEquals("x", d.content);
	}

	@Test
	public void couponListAndDetail() {
		String coupon = "{'id':3,'title':'券','endTime':'2026-01-01','imgpath':'p','content':'c'}";
		RecordInfo a = (RecordInfo) new InformationListParser().parseInformationList(json("{'data':[" + coupon + "]}")).get(0);
		// The details parser also returns a list, taking the single object under data as its one
		// entry.
		RecordInfo d = (RecordInfo) new InformationDetailsParser().parseInformationDetails(json("{'data':" + coupon + "}")).get(0);
		for (RecordInfo r : new RecordInfo[] { a, d }) {
			assertEquals("3|券|2026-01-01|p|c", r.getId() + "|" + r.title + "|" + r.endTime + "|" + r.imagePath + "|" + r.content);
		}
	}

	@Test
	public void newsListTakesOptionalColumnsAndDetailNeedsAll() {
		// The first entry has only id and title, the second every optional column.
		List list = new NewsListParser().parseNewsList(json("{'data':[{'id':1,'title':'T'},"
				+ "{'id':2,'title':'U','publishtime':'d','pistart':'4','piprice':'9','thumburl':'i','content':'c'}]}"));
		UserInfo bare = (UserInfo) list.get(0);
		UserInfo full = (UserInfo) list.get(1);
		assertEquals("1|T", bare.getId() + "|" + bare.getTitle());
		// Optional columns missing from an entry are left null rather than failing the parse.
		assertNull(bare.thumbUrl);
		// pistart lands in rating and piprice in price.
		assertEquals("2|U|d|4|9|i|c", full.getId() + "|" + full.title + "|" + full.publishTime + "|" + full.rating
				+ "|" + full.price + "|" + full.thumbUrl + "|" + full.content);
		// The detail parser yields an empty list for an entry lacking the optional columns, unlike
		// the list parser.
		assertEquals(0, new NewsDetailsParser().parseNewsDetails(json("{'data':{'id':1,'title':'T'}}")).size());
	}

	@Test
	public void otherListsMapTheirColumns() {
		// Keys the model does not use, such as categoryType and orderwz, are ignored.
		Item item = (Item) new ProductListParser().parseProductList(json("{'data':[{'categoryType':'n','id':5,"
				+ "'orderwz':2,'title':'蛋糕','userName':'i'}]}")).get(0);
		assertEquals("5|蛋糕", item.getId() + "|" + item.getTitle());
		ItemRecord rec = (ItemRecord) new ArticleListParser().parseArticleList(json("{'data':[{'thumburl':'t','id':4,"
				+ "'content':'c','title':'i','userName':'s'}]}")).get(0);
		assertEquals("t|4|c|i", rec.getThumbUrl() + "|" + rec.getId() + "|" + rec.getContent() + "|" + rec.getTitle());
		NamedPair video = (NamedPair) new VideoListParser().parseVideoList(json("{'data':[{'id':1,'imgUrl':'i',"
				+ "'videoTitle':'v','videoUrl':'u'}]}")).get(0);
		assertEquals("v|i|u", video.getTitle() + "|" + video.getImageUrl() + "|" + video.getVideoUrl());
		// createTime is a JSON number here, not a string, and the parse still succeeds.
		KeyValueRecord msg = (KeyValueRecord) new PushMessageParser().parsePushMessages(json("{'data':[{'content':'c',"
				+ "'title':'t','appUsername':'a','createTime':1700000000000,'id':1,'url':'u'}]}")).get(0);
		assertEquals("c|t", msg.getContent() + "|" + msg.getTitle());
		// The second picture has no content key and is dropped, which is why the list size is 1.
		List pictures = new PictureParser().parsePictureList(json("{'data':[{'imgUrl':'i','title':'t','content':'<p>h</p>'},"
				+ "{'imgUrl':'j','title':'u'}]}"));
		TextBundle pic = (TextBundle) pictures.get(0);
		assertEquals("i|t|<p>h</p>|1", pic.getImageUrl() + "|" + pic.getTitle() + "|" + pic.getContent() + "|" + pictures.size());
	}

	@Test
	public void postResultReadsRetAndTurnsBadAnswersIntoFailure() {
		Badge ok = new PostResultParser().parsePostResult(json("{'ret':0,'msg':'提交成功'}"));
		assertEquals("0|提交成功", ok.getRet() + "|" + ok.getMessage());
		// An answer that is not JSON yields a Badge with ret 1, the failure code.
		assertEquals(1, new PostResultParser().parsePostResult("<html>").getRet());
	}
}
